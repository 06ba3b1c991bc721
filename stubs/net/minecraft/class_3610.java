// Stand-in for Minecraft's FluidState (net.minecraft.class_3610): the tag of the fluid, none when empty.
package net.minecraft;

public class class_3610 {
    private final class_6862 tag;

    public class_3610(class_6862 tag) {
        this.tag = tag;
    }

    public boolean method_15767(class_6862 tag) {
        return this.tag == tag;
    }
}
