// Stand-in for Minecraft's Formatting (net.minecraft.class_124): the formats the mod names.
package net.minecraft;

public enum class_124 {
    field_1067,
    field_1073
}
