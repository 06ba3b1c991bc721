// Stand-in for Minecraft's BlockRenderView (net.minecraft.class_1920): block states and biome colours a renderer reads.
package net.minecraft;

public interface class_1920 {
    class_2680 method_8320(class_2338 pos);

    int method_23752(class_2338 pos, class_6539 resolver);
}
