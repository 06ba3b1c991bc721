// Stand-in for Minecraft's VertexConsumer (net.minecraft.class_4588): keeps the colour of every vertex it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4588 {
    public final List<float[]> colors = new ArrayList<>();

    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        this.colors.add(new float[] {red, green, blue, alpha});
        return this;
    }

    public void method_22920(class_4587.class_4665 matrixEntry, class_777 quad, float[] brightness, float red, float green, float blue, float alpha, int[] light, int overlay) {
        // The matrix, light and overlay are ignored; Minecraft's version also writes positions,
        // normals and light.
        for (int vertex = 0; vertex < 4; vertex++) {
            this.method_22915(red * brightness[vertex], green * brightness[vertex], blue * brightness[vertex], alpha);
        }
    }
}
