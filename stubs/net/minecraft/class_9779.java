// Stand-in for Minecraft's RenderTickCounter (net.minecraft.class_9779): the partial tick of the frame.
package net.minecraft;

public record class_9779(float tickDelta) {
}
