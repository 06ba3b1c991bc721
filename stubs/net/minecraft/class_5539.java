// Stand-in for Minecraft's HeightLimitView (net.minecraft.class_5539): a world's height range.
package net.minecraft;

public interface class_5539 {
}
