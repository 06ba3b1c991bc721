// Stand-in for Minecraft's MatrixStack (net.minecraft.class_4587) and its Entry.
package net.minecraft;

public class class_4587 {
    private final class_4665 entry = new class_4665();

    public class_4665 method_23760() {
        return this.entry;
    }

    public static final class class_4665 {
    }
}
