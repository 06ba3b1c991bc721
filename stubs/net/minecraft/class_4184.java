// Stand-in for Minecraft's Camera (net.minecraft.class_4184): the entity it follows.
package net.minecraft;

public class class_4184 {
    private final class_1297 focusedEntity;

    public class_4184(class_1297 focusedEntity) {
        this.focusedEntity = focusedEntity;
    }

    public class_1297 method_19331() {
        return this.focusedEntity;
    }
}
