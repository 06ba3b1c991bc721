/*
 * Chooses the tint color for a block position from the client config. If the mod is enabled, the
 * grass, leaf or water color from AmbienceConfig replaces originalColor, depending on which
 * class_1163 resolver is passed; otherwise originalColor is returned unchanged. The config is
 * fetched from AmbienceConfigManager on every call, and the class keeps no state of its own.
 */
package jaltavik.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1163;
import net.minecraft.class_1920;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_6539;

import jaltavik.client.config.AmbienceConfig;
import jaltavik.client.config.AmbienceConfigManager;

@Environment(EnvType.CLIENT)
public final class AmbienceColorHelper {
    public static int getOverriddenColor(final class_1920 world, final class_2338 pos, final class_6539 resolver, final int originalColor) {
        final AmbienceConfig config = AmbienceConfigManager.get();
        // A null world or pos gives back the incoming color, so lookups without a position are
        // never overridden.
        if (!config.modEnabled || world == null || pos == null) {
            return originalColor;
        }

        // For the class_1163.field_5665 resolver, the block at pos decides which grass setting
        // applies. A listed block returns its own group's color, or originalColor when that
        // group's override is off, even if another group's override is on.
        if (resolver == class_1163.field_5665) {
            final class_2680 state = world.method_8320(pos);
            final class_2248 block = state.method_26204();

            if (block == class_2246.field_10219) {
                return config.overrideGrassBlockColor ? config.grassBlockColor : originalColor;
            }

            if (block == class_2246.field_10479
                || block == class_2246.field_10112
                || block == class_2246.field_10128
                || block == class_2246.field_10424
                || block == class_2246.field_56562
                || block == class_2246.field_56454) {
                return config.overrideShortGrassColor ? config.shortGrassColor : originalColor;
            }

            if (block == class_2246.field_10214
                || block == class_2246.field_10313
                || block == class_2246.field_56563) {
                return config.overrideTallGrassColor ? config.tallGrassColor : originalColor;
            }

            // Any other block under this resolver takes the first enabled override, in the order
            // grass block, short grass, tall grass. With none enabled, it falls through to the
            // checks below.
            if (config.overrideGrassBlockColor) {
                return config.grassBlockColor;
            }

            if (config.overrideShortGrassColor) {
                return config.shortGrassColor;
            }

            if (config.overrideTallGrassColor) {
                return config.tallGrassColor;
            }
        }

        // Both resolver fields share the single leaf color.
        if ((resolver == class_1163.field_5664 || resolver == class_1163.field_57104) && config.overrideLeaveColor) {
            return config.leaveColor;
        }

        if (resolver == class_1163.field_5666 && config.customWaterEnabled) {
            return config.waterColor;
        }

        return originalColor;
    }
}
