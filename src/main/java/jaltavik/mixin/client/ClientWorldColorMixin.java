/*
 * At the start of method_23752 on class_638, while the mod is enabled, asks
 * AmbienceColorHelper.getOverriddenColor for a colour at the given position and resolver. The
 * helper is passed -1 as its last argument, and a result of -1 counts as no override, so the
 * original method then runs unchanged.
 */
package jaltavik.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_638;
import net.minecraft.class_6539;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import jaltavik.client.AmbienceColorHelper;
import jaltavik.client.config.AmbienceConfig;
import jaltavik.client.config.AmbienceConfigManager;

@Environment(EnvType.CLIENT)
@Mixin(class_638.class)
public abstract class ClientWorldColorMixin {
    @Inject(method = "method_23752", at = @At("HEAD"), cancellable = true)
    private void ambiencev3$overrideBiomeResolverColor(class_2338 pos, class_6539 resolver, CallbackInfoReturnable<Integer> cir) {
        AmbienceConfig config = AmbienceConfigManager.get();
        if (!config.modEnabled) {
            return;
        }

        // The cast through Object is needed because the mixin class is not a class_638 subtype at
        // compile time.
        int overridden = AmbienceColorHelper.getOverriddenColor((class_638) (Object) this, pos, resolver, -1);
        if (overridden != -1) {
            cir.setReturnValue(overridden);
        }
    }
}
