// Stand-in for Minecraft's World (net.minecraft.class_1937): dimension, time of day and block states by position.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1937 {
    private final class_2874 dimension;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    public long timeOfDay;

    protected class_1937(class_2874 dimension, long timeOfDay) {
        this.dimension = dimension;
        this.timeOfDay = timeOfDay;
    }

    public long method_8532() {
        return this.timeOfDay;
    }

    public class_2874 method_8597() {
        return this.dimension;
    }

    public class_2680 method_8320(class_2338 pos) {
        return this.blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        this.blocks.put(pos, state);
        // This always reports success; Minecraft's World returns false for positions outside the
        // build height.
        return true;
    }
}
