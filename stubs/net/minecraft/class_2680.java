// Stand-in for Minecraft's BlockState (net.minecraft.class_2680): a block's state and the fluid in it.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    public class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return this.block;
    }

    /**
     * Only the water and lava blocks carry a fluid here; in Minecraft a waterlogged block does
     * too.
     */
    public class_3610 method_26227() {
        if (this.block == class_2246.field_10382) {
            return new class_3610(class_3486.field_15517);
        }
        return new class_3610(this.block == class_2246.field_10164 ? class_3486.field_15518 : null);
    }
}
