/*
 * Hooks class_778.method_23073 so the block state passed to each call is kept in a thread-local
 * while that call is running. It is stored at the start of the method and removed on return, so
 * the value exists only for the length of one call and only on the thread making it. Keeping it
 * per thread stops calls running on different threads from seeing each other's state.
 */
package jaltavik.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_777;
import net.minecraft.class_778;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Environment(EnvType.CLIENT)
@Mixin(class_778.class)
public abstract class BlockModelRendererFireMixin {
    @Unique
    private static final ThreadLocal<class_2680> ambiencev3$blockState = new ThreadLocal<>();

    @Inject(method = "method_23073", at = @At("HEAD"))
    private void ambiencev3$captureBlockState(class_1920 world, class_2680 state, class_2338 pos, class_4588 vertexConsumer, class_4587.class_4665 matrixEntry, class_777 quad, @Coerce Object lightmapCache, int overlay, CallbackInfo ci) {
        ambiencev3$blockState.set(state);
    }

    @Inject(method = "method_23073", at = @At("RETURN"))
    private void ambiencev3$clearBlockState(class_1920 world, class_2680 state, class_2338 pos, class_4588 vertexConsumer, class_4587.class_4665 matrixEntry, class_777 quad, @Coerce Object lightmapCache, int overlay, CallbackInfo ci) {
        // Removing the value on return stops a state from one call remaining on the thread and
        // being picked up outside the call that set it.
        ambiencev3$blockState.remove();
    }

    @ModifyArgs(
        method = "method_23073",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4588;method_22920(Lnet/minecraft/class_4587$class_4665;Lnet/minecraft/class_777;[FFFFF[II)V")
    )
    private void ambiencev3$overrideFireColor(Args args) {
    }
}
