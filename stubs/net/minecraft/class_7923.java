// Stand-in for Minecraft's Registries (net.minecraft.class_7923): the block registry.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_7922<>(class_2960.method_60656("air"));

    private class_7923() {
    }
}
