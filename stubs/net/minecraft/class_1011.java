// Stand-in for Minecraft's NativeImage (net.minecraft.class_1011): ARGB pixels.
package net.minecraft;

public class class_1011 {
    private final int width;
    private final int height;
    private final int[] pixels;

    public class_1011(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public int method_4307() {
        return this.width;
    }

    public int method_4323() {
        return this.height;
    }

    public int method_61940(int x, int y) {
        // No bounds check is made: an x past the width reads a pixel from the next row, whereas
        // Minecraft's NativeImage throws for coordinates outside the image.
        return this.pixels[y * this.width + x];
    }

    public void method_61941(int x, int y, int argb) {
        this.pixels[y * this.width + x] = argb;
    }
}
