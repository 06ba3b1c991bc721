// Stand-in for Minecraft's Sprite (net.minecraft.class_1058).
package net.minecraft;

public class class_1058 {
}
