/*
 * Rewrites, in place, the pixels of certain sprite images in the "minecraft" namespace. Grass
 * textures are turned to luminance gray, and lava and fire are re-tinted with config.lavaColor or
 * config.fireColor scaled by each pixel's luminance. Each group is changed only while modEnabled
 * and that group's own flag are both on. The should... methods report whether any group is
 * currently active, and maybeNeutralize does the per-sprite work.
 */
package jaltavik.client;

import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_2960;

import jaltavik.client.config.AmbienceConfig;
import jaltavik.client.config.AmbienceConfigManager;

@Environment(EnvType.CLIENT)
public final class GrassTextureNeutralizer {
    /**
     * Kept apart from GRASS_BLOCK_TEXTURES because in this texture only green-dominant pixels are
     * grayed and all other pixels stay as they are.
     */
    private static final String GRASS_BLOCK_SIDE_TEXTURE = "block/grass_block_side";

    private static final Set<String> LAVA_TEXTURES = Set.of(
        "block/lava_still",
        "block/lava_flow"
    );

    private static final Set<String> FIRE_TEXTURES = Set.of(
        "block/fire_0",
        "block/fire_1",
        "block/soul_fire_0",
        "block/soul_fire_1"
    );

    private static final Set<String> GRASS_BLOCK_TEXTURES = Set.of(
        "block/grass_block_top",
        "block/grass_block_snow",
        "block/grass_block_side_overlay",
        "block/grass_block_side_snowed"
    );

    private static final Set<String> SHORT_GRASS_TEXTURES = Set.of(
        "block/short_grass",
        "block/fern",
        "block/short_dry_grass",
        "block/bush",
        "block/sugar_cane"
    );

    private static final Set<String> TALL_GRASS_TEXTURES = Set.of(
        "block/tall_grass_bottom",
        "block/tall_grass_top",
        "block/large_fern_bottom",
        "block/large_fern_top",
        "block/tall_dry_grass_bottom",
        "block/tall_dry_grass_top"
    );

    private GrassTextureNeutralizer() {
    }

    /**
     * The grass-named overloads run the same check as the general ones, so an enabled lava or fire
     * group also makes them return true.
     */
    public static boolean shouldNeutralizeGrassTextures() {
        return shouldNeutralizeTextures(AmbienceConfigManager.get());
    }

    public static boolean shouldNeutralizeGrassTextures(final AmbienceConfig config) {
        return shouldNeutralizeTextures(config);
    }

    public static boolean shouldNeutralizeTextures() {
        return shouldNeutralizeTextures(AmbienceConfigManager.get());
    }

    public static boolean shouldNeutralizeTextures(final AmbienceConfig config) {
        return neutralizedTextures(config).contains(true);
    }

    /** Which texture groups (grass block, short grass, tall grass, lava, fire) {@link #maybeNeutralize} alters. */
    public static List<Boolean> neutralizedTextures(final AmbienceConfig config) {
        // Every entry is false while modEnabled is off, so shouldNeutralizeTextures then returns
        // false whatever the group flags say.
        return List.of(
            config.modEnabled && config.overrideGrassBlockColor,
            config.modEnabled && config.overrideShortGrassColor,
            config.modEnabled && config.overrideTallGrassColor,
            config.modEnabled && config.customLavaEnabled,
            config.modEnabled && config.overrideFireColor
        );
    }

    public static void maybeNeutralize(final class_2960 spriteId, final class_1011 image) {
        if (spriteId == null || image == null) {
            return;
        }

        // Sprites from any other namespace, including those with the same path, are left alone.
        if (!"minecraft".equals(spriteId.method_12836())) {
            return;
        }

        final AmbienceConfig config = AmbienceConfigManager.get();
        if (!config.modEnabled) {
            return;
        }

        final String texturePath = spriteId.method_12832();
        final boolean isGrassBlockTexture = GRASS_BLOCK_TEXTURES.contains(texturePath);
        final boolean isGrassBlockSideTexture = GRASS_BLOCK_SIDE_TEXTURE.equals(texturePath);
        final boolean isShortGrassTexture = SHORT_GRASS_TEXTURES.contains(texturePath);
        final boolean isTallGrassTexture = TALL_GRASS_TEXTURES.contains(texturePath);
        final boolean isLavaTexture = LAVA_TEXTURES.contains(texturePath);
        final boolean isFireTexture = FIRE_TEXTURES.contains(texturePath);

        // The texture sets are disjoint, so at most one flag is true. These checks stop early when
        // that flag's group is disabled.
        if ((isGrassBlockTexture || isGrassBlockSideTexture) && !config.overrideGrassBlockColor) {
            return;
        }

        if (isShortGrassTexture && !config.overrideShortGrassColor) {
            return;
        }

        if (isTallGrassTexture && !config.overrideTallGrassColor) {
            return;
        }

        if (isLavaTexture && !config.customLavaEnabled) {
            return;
        }

        if (isFireTexture && !config.overrideFireColor) {
            return;
        }

        // A texture outside every group is never touched.
        if (!isGrassBlockTexture
            && !isGrassBlockSideTexture
            && !isShortGrassTexture
            && !isTallGrassTexture
            && !isLavaTexture
            && !isFireTexture) {
            return;
        }

        final int width = image.method_4307();
        final int height = image.method_4323();

        // Each pixel is read and written back through method_61941. Lava and fire are tested
        // first, so their tint takes priority over the grass handling.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                final int argb = image.method_61940(x, y);
                if (isLavaTexture) {
                    image.method_61941(x, y, tintByLuminance(argb, config.lavaColor));
                } else if (isFireTexture) {
                    image.method_61941(x, y, tintByLuminance(argb, config.fireColor));
                } else if (isGrassBlockSideTexture) {
                    image.method_61941(x, y, neutralizeGreenDominantPixel(argb));
                } else {
                    image.method_61941(x, y, toGrayscale(argb));
                }
            }
        }
    }

    private static int toGrayscale(final int argb) {
        final int alpha = argb >>> 24 & 0xFF;
        final int red = argb >>> 16 & 0xFF;
        final int green = argb >>> 8 & 0xFF;
        final int blue = argb & 0xFF;
        // Weighted 30/59/11 luminance with +50 for rounding: red 100, green 200, blue 50 gives
        // (3000+11800+550+50)/100 = 154. Alpha is carried over unchanged.
        final int luminance = (red * 30 + green * 59 + blue * 11 + 50) / 100;

        return alpha << 24 | luminance << 16 | luminance << 8 | luminance;
    }

    private static int neutralizeGreenDominantPixel(final int argb) {
        final int red = argb >>> 16 & 0xFF;
        final int green = argb >>> 8 & 0xFF;
        final int blue = argb & 0xFF;

        // A pixel is grayed only if green exceeds both red and blue by more than 8. For example,
        // with red 100 and blue 50, green 108 keeps the pixel, while green 109 grays it.
        if (green <= red + 8 || green <= blue + 8) {
            return argb;
        }

        return toGrayscale(argb);
    }

    /**
     * The alpha byte of rgbTint is ignored; the output keeps the source pixel's alpha.
     */
    private static int tintByLuminance(final int argb, final int rgbTint) {
        final int alpha = argb >>> 24 & 0xFF;
        final int red = argb >>> 16 & 0xFF;
        final int green = argb >>> 8 & 0xFF;
        final int blue = argb & 0xFF;
        final int luminance = (red * 30 + green * 59 + blue * 11 + 50) / 100;

        final int tintRed = rgbTint >>> 16 & 0xFF;
        final int tintGreen = rgbTint >>> 8 & 0xFF;
        final int tintBlue = rgbTint & 0xFF;
        // Each tint channel is scaled by luminance/255 with rounding. For example, luminance 154
        // with tint channel 128 gives (19712+127)/255 = 77, and with tint channel 255 it gives
        // 154.
        final int outRed = (luminance * tintRed + 127) / 255;
        final int outGreen = (luminance * tintGreen + 127) / 255;
        final int outBlue = (luminance * tintBlue + 127) / 255;

        return alpha << 24 | outRed << 16 | outGreen << 8 | outBlue;
    }
}
