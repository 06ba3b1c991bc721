// Stand-in for Minecraft's SkyRendering (net.minecraft.class_9975): fills the sky state with the
// vanilla clear-day colours and keeps the gradient colour it was last asked to draw.
package net.minecraft;

public class class_9975 {
    public int drawnGradientColor;

    public void method_74926(class_638 world, float tickDelta, class_4184 camera, class_12076 state) {
        state.field_64464 = world.method_8597().comp_5220();
        state.field_63097 = state.field_64464 == class_2874.class_12326.field_64386 ? 0xFF78A7FF : 0xFF000000;
        state.field_63095 = 0;
    }

    public void method_62306(class_4587 matrices, float solarAngle, int color) {
        this.drawnGradientColor = color;
    }
}
