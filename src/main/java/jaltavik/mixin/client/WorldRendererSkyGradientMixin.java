/*
 * Swaps the int argument that method_62215 passes to class_9975.method_62306 when the mod is
 * enabled and the client world's dimension reports field_64386. The value starts as the original
 * color, is optionally rebuilt from the configured gradient color and factor, and is then lerped
 * toward the health-awareness color. It also calls HealthAwarenessBlendTracker.updateAndGetBlend,
 * the tracker SkyRenderingMixin advances.
 */
package jaltavik.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2874;
import net.minecraft.class_310;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

import jaltavik.client.HealthAwarenessBlendTracker;
import jaltavik.client.config.AmbienceConfig;
import jaltavik.client.config.AmbienceConfigManager;

/**
 * Replaces the gradient color passed to {@code class_9975.method_62306}
 * in the overworld with the configured gradient color, scaled by the
 * configured factor and blended toward the health-awareness color.
 * <p>
 * Colors are packed as {@code 0xAARRGGBB}.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public abstract class WorldRendererSkyGradientMixin {

    @ModifyArg(
        method = "method_62215(Lcom/mojang/blaze3d/buffers/GpuBufferSlice;Lnet/minecraft/class_12076;Lnet/minecraft/class_9975;)V",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_9975;method_62306(Lnet/minecraft/class_4587;FI)V"
        ),
        index = 2
    )
    private static int ambiencev3$overrideGradientColor(int originalColor) {
        AmbienceConfig config = AmbienceConfigManager.get();
        if (!config.modEnabled) {
            return originalColor;
        }

        class_310 client = class_310.method_1551();
        // The null check short-circuits, so method_8597 is never called when no world is loaded.
        if (client.field_1687 == null
            || client.field_1687.method_8597().comp_5220() != class_2874.class_12326.field_64386) {
            return originalColor;
        }

        class_1657 player = client.field_1724;
        // Starting from the original means the health blend still applies when the gradient
        // override is off.
        int color = originalColor;

        if (config.overworldSkyGradient) {
            // The alpha comes from the incoming color, or is opaque if that alpha is zero, while
            // RGB is taken from the config.
            int alpha = (originalColor >>> 24) & 0xFF;
            if (alpha == 0) {
                alpha = 0xFF;
            }

            // Each channel is scaled and clamped. With a value of 24 the factor is 1.5, so a
            // channel of 200 becomes 300, clamped to 255.
            float factor = config.skyGradientIterativeValueOverrider / 16.0f;
            int red = clamp(Math.round(((config.overworldSkyGradientColor >> 16) & 0xFF) * factor), 0, 255);
            int green = clamp(Math.round(((config.overworldSkyGradientColor >> 8) & 0xFF) * factor), 0, 255);
            int blue = clamp(Math.round((config.overworldSkyGradientColor & 0xFF) * factor), 0, 255);
            color = (alpha << 24) | (red << 16) | (green << 8) | blue;
        }

        float healthBlend = HealthAwarenessBlendTracker.updateAndGetBlend(
            player,
            config.healthAwarenessEnabled,
            config.healthAwarenessThresholdHp,
            config.healthAwarenessFadeInSeconds,
            config.healthAwarenessFadeOutSeconds
        );
        float easedHealthBlend = HealthAwarenessBlendTracker.ease(healthBlend);
        if (easedHealthBlend > 0.0f) {
            // The health color takes the current color's alpha, so the lerp below leaves alpha
            // unchanged and only moves RGB.
            int alpha = (color >>> 24) & 0xFF;
            if (alpha == 0) {
                alpha = 0xFF;
            }
            int healthColor = (alpha << 24) | (config.healthAwarenessSkyColor & 0x00FFFFFF);
            color = lerpArgb(color, healthColor, easedHealthBlend);
        }

        return color;
    }

    /**
     * Interpolates each channel on its own and rounds it. Red from 0 to 255 at delta 0.25 gives
     * round(63.75) = 64.
     */
    private static int lerpArgb(int from, int to, float delta) {
        delta = clamp(delta, 0.0f, 1.0f);
        int alpha = Math.round(lerp((from >>> 24) & 0xFF, (to >>> 24) & 0xFF, delta)) << 24;
        int red = Math.round(lerp((from >> 16) & 0xFF, (to >> 16) & 0xFF, delta));
        int green = Math.round(lerp((from >> 8) & 0xFF, (to >> 8) & 0xFF, delta));
        int blue = Math.round(lerp(from & 0xFF, to & 0xFF, delta));
        return alpha | (red << 16) | (green << 8) | blue;
    }

    private static float lerp(float from, float to, float delta) {
        return from + (to - from) * delta;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
