// Stand-in for Minecraft's FluidRenderer (net.minecraft.class_775): the top face of a fluid, water in its biome colour.
package net.minecraft;

public class class_775 {
    public void method_3347(class_1920 world, class_2338 pos, class_4588 vertexConsumer, class_2680 blockState, class_3610 fluidState) {
        int color = fluidState.method_15767(class_3486.field_15517) ? class_1163.method_4961(world, pos) : 0xFFFFFF;
        float red = (color >> 16 & 0xFF) / 255.0F;
        float green = (color >> 8 & 0xFF) / 255.0F;
        float blue = (color & 0xFF) / 255.0F;
        // Only the top face is emitted, at a fixed height; Minecraft's renderer also draws side
        // and bottom faces.
        for (int vertex = 0; vertex < 4; vertex++) {
            this.method_23072(vertexConsumer, vertex & 1, 0.875F, vertex >> 1, red, green, blue, 0.0F, 0.0F, 0xF000F0);
        }
    }

    private void method_23072(class_4588 vertexConsumer, float x, float y, float z, float red, float green, float blue, float u, float v, int light) {
        vertexConsumer.method_22915(red, green, blue, 1.0F);
    }
}
