// Stand-in for Minecraft's InGameOverlayRenderer (net.minecraft.class_4603): the fire overlay's two quads.
package net.minecraft;

public final class class_4603 {
    private class_4603() {
    }

    public static void method_23070(class_4587 matrices, class_4597 vertexConsumers, class_1058 sprite) {
        for (int vertex = 0; vertex < 8; vertex++) {
            vertexConsumers.buffer.method_22915(1.0F, 1.0F, 1.0F, 0.9F);
        }
    }
}
