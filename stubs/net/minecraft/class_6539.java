// Stand-in for Minecraft's ColorResolver (net.minecraft.class_6539): the biome colour at a position.
package net.minecraft;

@FunctionalInterface
public interface class_6539 {
    /**
     * The game's ColorResolver takes a biome and x, z instead.
     */
    int getColor(class_2338 pos);
}
