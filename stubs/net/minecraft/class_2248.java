// Stand-in for Minecraft's Block (net.minecraft.class_2248): a block kind with its id and default state.
package net.minecraft;

public class class_2248 {
    private final class_2960 id;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(class_2960 id) {
        this.id = id;
    }

    public class_2680 method_9564() {
        return this.defaultState;
    }

    @Override
    public String toString() {
        return this.id.toString();
    }
}
