// Stand-in for Blaze3D's GpuBufferSlice (com.mojang.blaze3d.buffers): a slice of a GPU buffer.
package com.mojang.blaze3d.buffers;

public class GpuBufferSlice {
}
