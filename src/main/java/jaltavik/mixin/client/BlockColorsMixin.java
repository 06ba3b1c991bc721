/*
 * After method_1689 returns, registers per-block lambdas on its class_324 result through
 * method_1690, each mapping a block state, world and position to a packed colour. The lambdas
 * cover grass block, short grass, tall grass and leaf blocks. Each one reads
 * AmbienceConfigManager.get() on every call, so config changes take effect on the next query
 * without registering again. While the mod or the matching override flag is off, they fall back to
 * class_1163 lookups at the position, or to fixed colours for spruce and birch.
 */
package jaltavik.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1163;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_324;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import jaltavik.client.config.AmbienceConfig;
import jaltavik.client.config.AmbienceConfigManager;

@Environment(EnvType.CLIENT)
@Mixin(class_324.class)
public abstract class BlockColorsMixin {

    /**
     * Runs at RETURN so the registrations go onto the finished instance that method_1689 hands
     * back.
     */
    @Inject(method = "method_1689", at = @At("RETURN"))
    private static void ambiencev3$registerColorProviders(CallbackInfoReturnable<class_324> cir) {
        class_324 colors = cir.getReturnValue();

        colors.method_1690((state, world, pos, tintIndex) -> {
            AmbienceConfig config = AmbienceConfigManager.get();
            if (!config.modEnabled || !config.overrideGrassBlockColor) {
                // Without both a world and a position there is nothing to sample, so -1 is
                // returned instead of calling class_1163.method_4962.
                return world != null && pos != null ? class_1163.method_4962(world, pos) : -1;
            }
            return config.grassBlockColor;
        }, class_2246.field_10219);

        // One lambda serves all six listed blocks, so they all share overrideShortGrassColor and
        // shortGrassColor.
        colors.method_1690((state, world, pos, tintIndex) -> {
            AmbienceConfig config = AmbienceConfigManager.get();
            if (!config.modEnabled || !config.overrideShortGrassColor) {
                return world != null && pos != null ? class_1163.method_4962(world, pos) : -1;
            }
            return config.shortGrassColor;
        }, class_2246.field_10479, class_2246.field_10112, class_2246.field_56562, class_2246.field_10128, class_2246.field_10424, class_2246.field_56454);

        colors.method_1690((state, world, pos, tintIndex) -> {
            AmbienceConfig config = AmbienceConfigManager.get();
            if (!config.modEnabled || !config.overrideTallGrassColor) {
                return world != null && pos != null ? class_1163.method_4962(world, pos) : -1;
            }
            return config.tallGrassColor;
        }, class_2246.field_10214, class_2246.field_10313, class_2246.field_56563);

        colors.method_1690((state, world, pos, tintIndex) -> {
            AmbienceConfig config = AmbienceConfigManager.get();
            if (!config.modEnabled || !config.overrideLeaveColor) {
                // Spruce and birch are matched by block identity only in this fallback path; with
                // the leaf override on they return config.leaveColor like every other listed leaf.
                if (state.method_26204() == class_2246.field_9988) {
                    return 0x619961; // spruce leaves keep their fixed vanilla colour
                }
                if (state.method_26204() == class_2246.field_10539) {
                    return 0x80A755; // birch leaves keep their fixed vanilla colour
                }
                // Other leaves use method_4966, not the method_4962 used by the grass lambdas.
                return world != null && pos != null ? class_1163.method_4966(world, pos) : -1;
            }
            return config.leaveColor;
        }, class_2246.field_10503, class_2246.field_9988, class_2246.field_10539, class_2246.field_10335,
            class_2246.field_10098, class_2246.field_10035, class_2246.field_37551, class_2246.field_42731, class_2246.field_28673,
            class_2246.field_28674, class_2246.field_10597, class_2246.field_42750);

        // The block is looked up by id in the class_7923.field_41175 registry while this runs, and
        // a provider is registered only if the result differs from class_2246.field_10124.
        class_2248 paleOak = class_7923.field_41175.method_63535(class_2960.method_60656("pale_oak_leaves"));
        if (paleOak != class_2246.field_10124) {
            // This lambda has no fixed-colour branch, so its fallback always samples method_4966.
            colors.method_1690((state, world, pos, tintIndex) -> {
                AmbienceConfig config = AmbienceConfigManager.get();
                if (!config.modEnabled || !config.overrideLeaveColor) {
                    return world != null && pos != null ? class_1163.method_4966(world, pos) : -1;
                }
                return config.leaveColor;
            }, paleOak);
        }
    }
}
