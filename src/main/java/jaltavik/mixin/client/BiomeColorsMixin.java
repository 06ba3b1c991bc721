/*
 * Replaces the result of class_1163.method_4965 whenever AmbienceColorHelper reports an override,
 * and otherwise lets the normal code run.
 */
package jaltavik.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1163;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_6539;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import jaltavik.client.AmbienceColorHelper;

@Environment(EnvType.CLIENT)
@Mixin(class_1163.class)
public abstract class BiomeColorsMixin {

    @Inject(method = "method_4965", at = @At("HEAD"), cancellable = true)
    private static void ambiencev3$overrideColor(class_1920 world, class_2338 pos, class_6539 resolver, CallbackInfoReturnable<Integer> cir) {
        int overridden = AmbienceColorHelper.getOverriddenColor(world, pos, resolver, -1);
        // -1 is passed as the fallback and used as the "no override" marker, so a helper result of
        // exactly -1 can't be told apart from no override.
        if (overridden != -1) {
            cir.setReturnValue(overridden);
        }
    }
}
