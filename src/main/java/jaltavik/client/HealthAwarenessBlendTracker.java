/*
 * Keeps one static blend value shared by all callers and moves it linearly toward 1 while the
 * feature is enabled and a class_1309 focused entity has a method_6032 value at or below the
 * threshold, and toward 0 otherwise. The speed comes from the fade seconds and from the real time
 * measured between calls. ease reshapes the blend into a smooth curve, and reset restarts the
 * tracking.
 */
package jaltavik.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;

@Environment(EnvType.CLIENT)
public final class HealthAwarenessBlendTracker {
    private static float blend = 0.0F;
    /**
     * Zero means no earlier call has been made.
     */
    private static long lastUpdateNanos = 0L;

    private HealthAwarenessBlendTracker() {
    }

    public static float updateAndGetBlend(final class_1297 focusedEntity,
                                          final boolean enabled,
                                          final int thresholdHp,
                                          final int fadeInSeconds,
                                          final int fadeOutSeconds) {
        // A threshold of zero or less disables the effect, and so does any entity that is not a
        // class_1309.
        final float targetBlend = enabled && thresholdHp > 0 && focusedEntity instanceof final class_1309 living && living.method_6032() <= thresholdHp
            ? 1.0F
            : 0.0F;

        final long now = System.nanoTime();
        // The first call assumes 0.05 s; the clamp below limits any pause to 0.25 s, so one call
        // after a long gap moves at most 0.25 / transitionSeconds.
        float elapsedSeconds = lastUpdateNanos == 0L ? 0.05F : (now - lastUpdateNanos) / 1_000_000_000.0F;
        lastUpdateNanos = now;
        elapsedSeconds = clamp(elapsedSeconds, 0.0F, 0.25F);

        // Example: fadeInSeconds 2 with 0.05 s per call gives a step of 0.025, so the blend
        // reaches 1 after 40 calls.
        final int transitionSeconds = targetBlend > blend ? fadeInSeconds : fadeOutSeconds;
        // Zero or negative seconds snap straight to the target.
        if (transitionSeconds <= 0) {
            blend = targetBlend;
        } else {
            final float maxStep = elapsedSeconds / transitionSeconds;
            blend = moveToward(blend, targetBlend, maxStep);
        }

        blend = clamp(blend, 0.0F, 1.0F);
        return blend;
    }

    /**
     * Smoothstep 3x² − 2x³: ease(0.25) = 0.15625 and ease(0.5) = 0.5, with flat ends at 0 and 1.
     */
    public static float ease(final float value) {
        final float clamped = clamp(value, 0.0F, 1.0F);
        return clamped * clamped * (3.0F - 2.0F * clamped);
    }

    /**
     * The next update is treated as a first call again.
     */
    public static void reset() {
        blend = 0.0F;
        lastUpdateNanos = 0L;
    }

    /**
     * Steps by at most maxStep and never overshoots: once the gap is within one step, it returns
     * the target exactly.
     */
    private static float moveToward(final float current, final float target, final float maxStep) {
        if (maxStep <= 0.0F) {
            return current;
        }
        final float delta = target - current;
        if (Math.abs(delta) <= maxStep) {
            return target;
        }
        return current + Math.copySign(maxStep, delta);
    }

    private static float clamp(final float value, final float min, final float max) {
        return Math.max(min, Math.min(max, value));
    }
}
