/*
 * Lets the config override the double returned by method_28105 on the targeted inner class of
 * class_638. The override applies only while the mod is enabled and at least one of the overworld
 * sky options is on, and otherwise the normal value is kept.
 */
package jaltavik.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5539;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import jaltavik.client.config.AmbienceConfig;
import jaltavik.client.config.AmbienceConfigManager;

@Environment(EnvType.CLIENT)
@Mixin(targets = "net/minecraft/class_638$class_5271")
public abstract class ClientWorldPropertiesMixin {

    /**
     * The hook runs at RETURN, so the normal value is still computed first and is only replaced
     * afterwards.
     */
    @Inject(method = "method_28105", at = @At("RETURN"), cancellable = true)
    private void ambiencev3$overrideSkyDarknessHeight(class_5539 heightLimitView, CallbackInfoReturnable<Double> cir) {
        AmbienceConfig config = AmbienceConfigManager.get();
        if (!config.modEnabled) {
            return;
        }

        if (config.overrideOverworldSky || config.overworldSkyGradient) {
            // skyGradientHeightOverrider is cast to double to match the return type, and it is
            // used whenever either sky flag is set.
            cir.setReturnValue((double) config.skyGradientHeightOverrider);
        }
    }
}
