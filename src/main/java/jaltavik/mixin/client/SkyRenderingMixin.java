/*
 * Recolors the sky state after the sky extraction call returns, using the client config. When the
 * state's field_64464 is field_64386, the configured sky and gradient colors are written into
 * field_63097 and field_63095, both are scaled by a shared factor, and both are then blended
 * toward the health-awareness color by the eased blend from HealthAwarenessBlendTracker. For
 * field_64385 and field_64387 only field_63097 is replaced, and only when that dimension's
 * override is on. Every path through the hook that does not call updateAndGetBlend calls reset
 * instead.
 */
package jaltavik.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_12076;
import net.minecraft.class_2874;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_9975;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import jaltavik.client.HealthAwarenessBlendTracker;
import jaltavik.client.SkyColorEffects;
import jaltavik.client.config.AmbienceConfig;
import jaltavik.client.config.AmbienceConfigManager;

/**
 * Samples the player from the sky extraction phase once per frame so
 * {@link HealthAwarenessBlendTracker} can smoothly blend overworld sky colors toward
 * {@link AmbienceConfig#healthAwarenessSkyColor} when the player
 * health crosses {@link AmbienceConfig#healthAwarenessThresholdHp}.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_9975.class)
public abstract class SkyRenderingMixin {

    @Inject(
        method = "method_74926(Lnet/minecraft/class_638;FLnet/minecraft/class_4184;Lnet/minecraft/class_12076;)V",
        at = @At("RETURN")
    )
    private void ambiencev3$overrideSkyState(
        class_638 world,
        float tickDelta,
        class_4184 camera,
        class_12076 state,
        CallbackInfo ci
    ) {
        // The config is read again on every call, so toggles take effect on the next frame.
        AmbienceConfig config = AmbienceConfigManager.get();
        if (!config.modEnabled) {
            HealthAwarenessBlendTracker.reset();
            return;
        }

        // Only this branch applies the gradient, the scaling and the health blend; the two
        // branches below touch field_63097 alone.
        if (state.field_64464 == class_2874.class_12326.field_64386) {
            if (config.overrideOverworldSky) {
                // The rainbow color receives world.method_8532(), which WorldTimeMixin can pin to
                // the configured time for class_638 worlds.
                int skyRgb = config.rainbowOverworldSky
                    ? SkyColorEffects.getRainbowSkyColor(world.method_8532(), tickDelta)
                    : config.overworldSkyColor;
                // The high byte of the configured value is dropped, so 0x00336699 is written as
                // 0xFF336699.
                state.field_63097 = withFullAlpha(skyRgb);
            }
            if (config.overworldSkyGradient) {
                // Only the RGB comes from the config; the existing alpha is kept unless it is
                // zero, which is replaced by opaque.
                int existingAlpha = state.field_63095 & 0xFF000000;
                if (existingAlpha == 0) {
                    existingAlpha = 0xFF000000;
                }
                state.field_63095 = existingAlpha | (config.overworldSkyGradientColor & 0x00FFFFFF);
            }

            // This runs after both overrides so the configured colors get scaled, but it scales
            // both fields even when only one override is on. A value of 16 gives factor 1.0 (no
            // change) and 8 halves each channel.
            if (config.overrideOverworldSky || config.overworldSkyGradient) {
                float factor = config.skyGradientIterativeValueOverrider / 16.0f;
                state.field_63097 = scaleRgb(state.field_63097, factor);
                state.field_63095 = scaleRgb(state.field_63095, factor);
            }

            float healthBlend = HealthAwarenessBlendTracker.updateAndGetBlend(
                camera.method_19331(),
                config.healthAwarenessEnabled,
                config.healthAwarenessThresholdHp,
                config.healthAwarenessFadeInSeconds,
                config.healthAwarenessFadeOutSeconds
            );
            // The blend goes through ease before use; at zero the colors are left as they are.
            float easedHealthBlend = HealthAwarenessBlendTracker.ease(healthBlend);
            if (easedHealthBlend > 0.0f) {
                // The target is forced opaque, so the blend moves alpha toward 0xFF as well as
                // RGB.
                int healthColor = withFullAlpha(config.healthAwarenessSkyColor);
                state.field_63097 = lerpArgb(state.field_63097, healthColor, easedHealthBlend);
                state.field_63095 = lerpArgb(state.field_63095, healthColor, easedHealthBlend);
            }
        } else if (state.field_64464 == class_2874.class_12326.field_64385 && config.overrideNetherSky) {
            HealthAwarenessBlendTracker.reset();
            state.field_63097 = withFullAlpha(config.netherSkyColor);
        } else if (state.field_64464 == class_2874.class_12326.field_64387 && config.overrideEndSky) {
            HealthAwarenessBlendTracker.reset();
            state.field_63097 = withFullAlpha(config.endSkyColor);
        } else {
            HealthAwarenessBlendTracker.reset();
        }
    }

    /**
     * Keeps the low 24 bits and sets the alpha byte to 0xFF.
     */
    private static int withFullAlpha(int rgb) {
        return 0xFF000000 | (rgb & 0x00FFFFFF);
    }

    /**
     * Alpha is kept and each channel is multiplied and clamped. With factor 2.0, red 200 becomes
     * 400 and is clamped to 255; with 0.5 it becomes 100.
     */
    private static int scaleRgb(int color, float factor) {
        int alpha = color & 0xFF000000;
        int red = Math.round(((color >> 16) & 0xFF) * factor);
        int green = Math.round(((color >> 8) & 0xFF) * factor);
        int blue = Math.round((color & 0xFF) * factor);
        red = clamp(red, 0, 255);
        green = clamp(green, 0, 255);
        blue = clamp(blue, 0, 255);
        return alpha | (red << 16) | (green << 8) | blue;
    }

    /**
     * Each channel is interpolated on its own and rounded. From 0xFF000000 to 0xFFFF0000 at 0.5,
     * red becomes round(127.5) = 128. A delta outside 0..1 is clamped first.
     */
    private static int lerpArgb(int from, int to, float delta) {
        delta = clamp(delta, 0.0f, 1.0f);
        // Alpha uses an unsigned shift because the top bit of an opaque color is the int's sign
        // bit.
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
