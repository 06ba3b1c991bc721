/*
 * Recolours fluid vertices with the configured water colour. The fluid state passed to method_3347
 * is stored at HEAD and removed at RETURN, so the ModifyArgs handler on each method_23072 call
 * made inside it can tell which fluid is being drawn. Only fluids matching class_3486.field_15517
 * are changed, and only when the mod and customWaterEnabled are on.
 */
package jaltavik.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_4588;
import net.minecraft.class_775;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

import jaltavik.client.config.AmbienceConfig;
import jaltavik.client.config.AmbienceConfigManager;

@Environment(EnvType.CLIENT)
@Mixin(class_775.class)
public abstract class FluidRendererMixin {
    /**
     * A ThreadLocal keeps method_3347 calls on different threads from reading each other's
     * captured state.
     */
    @Unique
    private static final ThreadLocal<class_3610> ambiencev3$fluidState = new ThreadLocal<>();

    @Inject(
        method = "method_3347",
        at = @At("HEAD")
    )
    private void ambiencev3$captureFluidState(class_1920 world, class_2338 pos, class_4588 vertexConsumer, class_2680 blockState, class_3610 fluidState, CallbackInfo ci) {
        ambiencev3$fluidState.set(fluidState);
    }

    @Inject(
        method = "method_3347",
        at = @At("RETURN")
    )
    private void ambiencev3$clearFluidState(class_1920 world, class_2338 pos, class_4588 vertexConsumer, class_2680 blockState, class_3610 fluidState, CallbackInfo ci) {
        // Removing the value drops the reference, so the thread does not keep the last fluid state
        // once the method has returned.
        ambiencev3$fluidState.remove();
    }

    @ModifyArgs(
        method = "method_3347",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_775;method_23072(Lnet/minecraft/class_4588;FFFFFFFFI)V")
    )
    private void ambiencev3$overrideFluidVertexColor(Args args) {
        class_3610 state = ambiencev3$fluidState.get();
        // Null means no state was captured on this thread, so the arguments are left as they are.
        if (state == null) {
            return;
        }

        AmbienceConfig config = AmbienceConfigManager.get();
        if (!config.modEnabled) {
            return;
        }

        if (config.customWaterEnabled && state.method_15767(class_3486.field_15517)) {
            // Arguments 4, 5 and 6 receive the red, green and blue channels of the packed 0xRRGGBB
            // value as 0 to 1 floats, and any higher bits are ignored; e.g. 0x3F76E4 gives
            // 63/255≈0.247, 118/255≈0.463 and 228/255≈0.894.
            args.set(4, ((config.waterColor >> 16) & 0xFF) / 255.0f);
            args.set(5, ((config.waterColor >> 8) & 0xFF) / 255.0f);
            args.set(6, (config.waterColor & 0xFF) / 255.0f);
        }
    }
}
