// Stand-in for Minecraft's TagKey (net.minecraft.class_6862): a named tag.
package net.minecraft;

public record class_6862(String name) {
}
