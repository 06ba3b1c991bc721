/*
 * Runs once each class_7764 constructor finishes and passes the new instance's shadowed id and
 * image fields to GrassTextureNeutralizer.maybeNeutralize. Any decision about altering the image,
 * and any change to it, happens in that call.
 */
package jaltavik.mixin.client;

import java.util.List;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_2960;
import net.minecraft.class_7764;
import net.minecraft.class_7771;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import jaltavik.client.GrassTextureNeutralizer;

/**
 * Hands every freshly constructed sprite's id and image to
 * {@link GrassTextureNeutralizer}, which decides whether to alter it.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_7764.class)
public abstract class SpriteContentsGrassMixin {

    /**
     * Shadowed so the hook can read the fields the constructor assigned; the trailing comments
     * name their roles.
     */
    @Shadow @Final private class_2960 field_40536; // id
    @Shadow @Final private class_1011 field_40539; // image

    @Inject(
        method = "<init>(Lnet/minecraft/class_2960;Lnet/minecraft/class_7771;Lnet/minecraft/class_1011;Ljava/util/Optional;Ljava/util/List;Ljava/util/Optional;)V",
        at = @At("RETURN")
    )
    private void ambiencev3$neutralizeGrassTextures(
        class_2960 id,
        class_7771 dimensions,
        class_1011 image,
        Optional<?> animationMetadata,
        List<?> additionalMetadata,
        Optional<?> textureMetadata,
        CallbackInfo ci
    ) {
        // The fields are read instead of the parameters. Because the hook is at RETURN, both
        // finals are already assigned here.
        GrassTextureNeutralizer.maybeNeutralize(this.field_40536, this.field_40539);
    }
}
