/*
 * Cancels method_8532 at its head and returns the configured time, but only when the receiver is a
 * class_638 and both the mod and the time override are enabled. Other worlds and other settings
 * fall through to the normal result.
 */
package jaltavik.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import jaltavik.client.config.AmbienceConfig;
import jaltavik.client.config.AmbienceConfigManager;

/**
 * Overrides the time of day returned by {@code class_1937.method_8532()}
 * with the configured time, only for client worlds ({@code class_638}).
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1937.class)
public abstract class WorldTimeMixin {

    @Inject(
        method = "method_8532",
        at = @At("HEAD"),
        cancellable = true
    )
    private void ambiencev3$overrideClientTime(CallbackInfoReturnable<Long> cir) {
        // The cast to Object is needed because Java rejects instanceof between the unrelated mixin
        // class and class_638.
        if (!((Object) this instanceof class_638)) {
            return;
        }

        AmbienceConfig config = AmbienceConfigManager.get();
        if (!config.modEnabled || !config.overrideTime) {
            return;
        }

        // floorMod keeps the result in 0..23999 even for negative input, so -1000 becomes 23000
        // and 30000 becomes 6000.
        cir.setReturnValue((long) Math.floorMod(config.time, 24000));
    }
}
