/*
 * Replaces the int color argument of method_62204 at the start of that method with the configured
 * cloud color, made opaque, when the mod and the cloud override are both enabled. Otherwise the
 * original value passes through.
 */
package jaltavik.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import jaltavik.client.config.AmbienceConfig;
import jaltavik.client.config.AmbienceConfigManager;

@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public abstract class WorldRendererCloudColorMixin {

    /**
     * Slot 7 counts the receiver and gives the long two slots, which lands on the int parameter.
     */
    @ModifyVariable(
        method = "method_62204(Lnet/minecraft/class_9909;Lnet/minecraft/class_4063;Lnet/minecraft/class_243;JFIF)V",
        at = @At("HEAD"),
        index = 7,
        argsOnly = true
    )
    private int ambiencev3$overrideCloudColor(int originalColor) {
        AmbienceConfig config = AmbienceConfigManager.get();
        if (!config.modEnabled || !config.overrideCloudColor) {
            return originalColor;
        }
        return 0xFF000000 | (config.cloudColor & 0x00FFFFFF);
    }
}
