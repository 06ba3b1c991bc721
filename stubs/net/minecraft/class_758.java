// Stand-in for Minecraft's FogRenderer (net.minecraft.class_758): the dimension's fog colour and the
// fog distances of the view distance, written into the fog buffer.
package net.minecraft;

import java.nio.ByteBuffer;

import org.joml.Vector4f;

public class class_758 {
    public final ByteBuffer fogBuffer = ByteBuffer.allocate(40);

    private Vector4f method_62185(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float skyDarkness) {
        // One fixed colour per dimension type, ignoring time, weather and camera, which
        // Minecraft's fog renderer takes into account.
        return switch (world.method_8597().comp_5220()) {
            case field_64386 -> new Vector4f(0.753F, 0.847F, 1.0F, 1.0F);
            case field_64385 -> new Vector4f(0.2F, 0.031F, 0.031F, 1.0F);
            case field_64387 -> new Vector4f(0.039F, 0.031F, 0.047F, 1.0F);
        };
    }

    public Vector4f method_3211(class_4184 camera, int viewDistance, class_9779 tickCounter, float skyDarkness, class_638 world) {
        Vector4f color = this.method_62185(camera, tickCounter.tickDelta(), world, viewDistance, skyDarkness);
        float distance = viewDistance * 16.0F;
        this.method_71110(this.fogBuffer, 0, color, 0.0F, distance, distance * 0.9F, distance, distance, distance * 2.0F);
        return color;
    }

    private void method_71110(ByteBuffer buffer, int offset, Vector4f color, float environmentalStart, float environmentalEnd, float renderDistanceStart, float renderDistanceEnd, float skyEnd, float cloudEnd) {
        buffer.position(offset);
        buffer.putFloat(color.x).putFloat(color.y).putFloat(color.z).putFloat(color.w);
        buffer.putFloat(environmentalStart).putFloat(environmentalEnd).putFloat(renderDistanceStart)
            .putFloat(renderDistanceEnd).putFloat(skyEnd).putFloat(cloudEnd);
    }
}
