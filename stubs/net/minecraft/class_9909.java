// Stand-in for Minecraft's FrameGraphBuilder (net.minecraft.class_9909).
package net.minecraft;

public class class_9909 {
}
