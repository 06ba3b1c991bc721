package jaltavik.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4603;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

/**
 * Hooks the color arguments of the fire overlay vertices; the handler
 * currently leaves them unchanged.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_4603.class)
public abstract class InGameOverlayRendererMixin {

    @ModifyArgs(
        method = "method_23070(Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;Lnet/minecraft/class_1058;)V",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_4588;method_22915(FFFF)Lnet/minecraft/class_4588;"
        )
    )
    private static void ambiencev3$overrideOverlayFireColor(
        Args args
    ) {
        // Intentionally empty: the color arguments are passed through unchanged.
    }
}
