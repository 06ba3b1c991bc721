// Stand-in for Minecraft's BakedQuad (net.minecraft.class_777): its tint index (-1 when untinted).
package net.minecraft;

public record class_777(int tintIndex) {
}
