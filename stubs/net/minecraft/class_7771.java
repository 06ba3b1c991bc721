// Stand-in for Minecraft's SpriteDimensions (net.minecraft.class_7771).
package net.minecraft;

public record class_7771(int width, int height) {
}
