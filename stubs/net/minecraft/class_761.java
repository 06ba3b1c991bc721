// Stand-in for Minecraft's WorldRenderer (net.minecraft.class_761): the sky and cloud passes, with
// terrain rebuilds and reloads counted and the last cloud colour kept.
package net.minecraft;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

public class class_761 {
    public int terrainRebuilds;
    public int reloads;
    public int drawnCloudColor;

    public void method_3292() {
        this.terrainRebuilds++;
    }

    public void method_3279() {
        this.reloads++;
    }

    public void method_62215(GpuBufferSlice fogBuffer, class_12076 state, class_9975 skyRendering) {
        skyRendering.method_62306(new class_4587(), 0.0F, state.field_63095);
    }

    public void method_62204(class_9909 frameGraph, class_4063 mode, class_243 cameraPos, long ticks, float tickDelta, int color, float cloudHeight) {
        this.drawnCloudColor = color;
    }
}
