// Stand-in for Minecraft's VertexConsumerProvider (net.minecraft.class_4597): one vertex consumer.
package net.minecraft;

public class class_4597 {
    public final class_4588 buffer = new class_4588();
}
