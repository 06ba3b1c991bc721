// Stand-in for Minecraft's BlockModelRenderer (net.minecraft.class_778): emits a quad in its tint colour.
package net.minecraft;

public class class_778 {
    private final class_324 colors;

    public class_778(class_324 colors) {
        this.colors = colors;
    }

    public void method_23073(class_1920 world, class_2680 state, class_2338 pos, class_4588 vertexConsumer, class_4587.class_4665 matrixEntry, class_777 quad, LightmapCache lightmap, int overlay) {
        float red = 1.0F;
        float green = 1.0F;
        float blue = 1.0F;
        if (quad.tintIndex() != -1) {
            int color = this.colors.method_1697(state, world, pos, quad.tintIndex());
            red = (color >> 16 & 0xFF) / 255.0F;
            green = (color >> 8 & 0xFF) / 255.0F;
            blue = (color & 0xFF) / 255.0F;
        }
        // Every vertex gets full brightness and no light, unlike Minecraft, which applies shading
        // and light levels.
        vertexConsumer.method_22920(matrixEntry, quad, new float[] {1.0F, 1.0F, 1.0F, 1.0F}, red, green, blue, 1.0F, new int[4], overlay);
    }

    public static final class LightmapCache {
    }
}
