// Stand-in for Minecraft's Entity (net.minecraft.class_1297): a position.
package net.minecraft;

public class class_1297 {
    private double x;
    private double y;
    private double z;

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_31477() {
        return (int) Math.floor(this.x);
    }

    public int method_31479() {
        return (int) Math.floor(this.z);
    }
}
