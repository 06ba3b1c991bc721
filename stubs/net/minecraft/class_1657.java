// Stand-in for Minecraft's PlayerEntity (net.minecraft.class_1657).
package net.minecraft;

public class class_1657 extends class_1309 {
}
