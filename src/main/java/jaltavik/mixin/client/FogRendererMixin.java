/*
 * Changes fog output from class_758 in two places. When method_62185 returns, its colour is
 * replaced by a configured colour chosen by the world's class_12326 kind, and in the overworld it
 * is optionally blended toward healthAwarenessSkyColor by the eased weight from
 * HealthAwarenessBlendTracker. In method_3211, two distance arguments of the method_71110 call are
 * lowered while the sky gradient is on, unless the player's health is at or below the threshold.
 * The static helpers pack, blend and clamp 0xRRGGBB values for the colour hook.
 */
package jaltavik.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2874;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_758;

import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

import jaltavik.client.HealthAwarenessBlendTracker;
import jaltavik.client.SkyColorEffects;
import jaltavik.client.config.AmbienceConfig;
import jaltavik.client.config.AmbienceConfigManager;

@Environment(EnvType.CLIENT)
@Mixin(class_758.class)
public abstract class FogRendererMixin {

    @Inject(method = "method_62185(Lnet/minecraft/class_4184;FLnet/minecraft/class_638;IF)Lorg/joml/Vector4f;", at = @At("RETURN"), cancellable = true)
    private void ambiencev3$overrideFogColor(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float skyDarkness, CallbackInfoReturnable<Vector4f> cir) {
        AmbienceConfig config = AmbienceConfigManager.get();
        if (!config.modEnabled) {
            return;
        }

        Vector4f original = cir.getReturnValue();
        // -1 marks no replacement; only a branch that assigns rgb changes the returned vector, and
        // the original alpha is kept.
        int rgb = -1;
        class_2874.class_12326 skybox = world.method_8597().comp_5220();

        // The gradient flag wins over the plain overworld override; in rainbow mode the colour is
        // recomputed from method_8532 and tickDelta on each call.
        if (skybox == class_2874.class_12326.field_64386) {
            if (config.overworldSkyGradient) {
                rgb = config.overworldSkyGradientColor;
            } else if (config.overrideOverworldSky) {
                rgb = config.rainbowOverworldSky
                    ? SkyColorEffects.getRainbowSkyColor(world.method_8532(), tickDelta)
                    : config.overworldSkyColor;
            }

            // Called on every overworld pass, whether or not any sky override is set.
            float healthBlend = HealthAwarenessBlendTracker.updateAndGetBlend(
                camera.method_19331(),
                config.healthAwarenessEnabled,
                config.healthAwarenessThresholdHp,
                config.healthAwarenessFadeInSeconds,
                config.healthAwarenessFadeOutSeconds
            );
            float easedHealthBlend = HealthAwarenessBlendTracker.ease(healthBlend);
            if (easedHealthBlend > 0.0f) {
                // With no configured colour the original vector is packed first, so the tint
                // blends from the existing colour; e.g. blend 0.5 from 0x000000 toward 0xFF0000
                // gives red 127.5, which rounds to 128, i.e. 0x800000.
                int baseRgb = rgb == -1 ? ambiencev3$vectorToRgb(original) : rgb;
                rgb = ambiencev3$lerpRgb(baseRgb, config.healthAwarenessSkyColor, easedHealthBlend);
            }
        } else if (skybox == class_2874.class_12326.field_64385 && config.overrideNetherSky) {
            rgb = config.netherSkyColor;
        } else if (skybox == class_2874.class_12326.field_64387 && config.overrideEndSky) {
            rgb = config.endSkyColor;
        }

        // Nether and End change only when their override flag is set; any other kind keeps the
        // original colour.
        if (rgb == -1) {
            return;
        }

        float red = ((rgb >> 16) & 0xFF) / 255.0f;
        float green = ((rgb >> 8) & 0xFF) / 255.0f;
        float blue = (rgb & 0xFF) / 255.0f;
        cir.setReturnValue(new Vector4f(red, green, blue, original.w));
    }

    @ModifyArgs(
        method = "method_3211(Lnet/minecraft/class_4184;ILnet/minecraft/class_9779;FLnet/minecraft/class_638;)Lorg/joml/Vector4f;",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_758;method_71110(Ljava/nio/ByteBuffer;ILorg/joml/Vector4f;FFFFFF)V")
    )
    private void ambiencev3$overrideFogDistances(Args args) {
        AmbienceConfig config = AmbienceConfigManager.get();
        if (!config.modEnabled) {
            return;
        }

        // While the player's health is at or below the threshold the distances stay as passed, so
        // the gradient shift and the health tint never apply together.
        if (ambiencev3$isHealthAwarenessActive(config)) {
            return;
        }

        if (config.overworldSkyGradient) {
            float renderDistanceStart = args.get(5);
            float renderDistanceEnd = args.get(6);
            float overrider = config.skyGradientHeightOverrider;
            // Both distances drop by skyGradientHeightOverrider and are floored at 0; e.g. start
            // 32, end 96 and overrider 40 give 0 and 56.
            args.set(5, Math.max(0.0f, renderDistanceStart - overrider));
            args.set(6, Math.max(0.0f, renderDistanceEnd - overrider));
        }
    }

    /**
     * Reads the player's current method_6032 value directly, not the eased blend, and a threshold
     * of 0 or less turns the check off.
     */
    private static boolean ambiencev3$isHealthAwarenessActive(AmbienceConfig config) {
        if (!config.healthAwarenessEnabled || config.healthAwarenessThresholdHp <= 0) {
            return false;
        }

        class_310 client = class_310.method_1551();
        class_1657 player = client.field_1724;
        return player != null && player.method_6032() <= config.healthAwarenessThresholdHp;
    }

    /**
     * Each channel is scaled by 255, rounded and clamped, so out-of-range floats still fit in 8
     * bits; e.g. x = 1.2 gives 255.
     */
    private static int ambiencev3$vectorToRgb(Vector4f color) {
        int red = clamp(Math.round(color.x * 255.0f), 0, 255);
        int green = clamp(Math.round(color.y * 255.0f), 0, 255);
        int blue = clamp(Math.round(color.z * 255.0f), 0, 255);
        return (red << 16) | (green << 8) | blue;
    }

    /**
     * delta is clamped to 0..1 and each channel is interpolated on its own, so bits above the low
     * 24 of either input are dropped.
     */
    private static int ambiencev3$lerpRgb(int from, int to, float delta) {
        delta = clamp(delta, 0.0f, 1.0f);
        int red = Math.round(lerp((from >> 16) & 0xFF, (to >> 16) & 0xFF, delta));
        int green = Math.round(lerp((from >> 8) & 0xFF, (to >> 8) & 0xFF, delta));
        int blue = Math.round(lerp(from & 0xFF, to & 0xFF, delta));
        return (red << 16) | (green << 8) | blue;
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
