// Stand-in for Minecraft's DefaultedRegistry (net.minecraft.class_7922): ids to entries, the default entry when missing.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7922<T> {
    private final Map<class_2960, T> entries = new HashMap<>();
    private final class_2960 defaultId;

    public class_7922(class_2960 defaultId) {
        this.defaultId = defaultId;
    }

    public T register(T entry, class_2960 id) {
        // Duplicate ids overwrite; real registries throw.
        this.entries.put(id, entry);
        return entry;
    }

    public T method_63535(class_2960 id) {
        T entry = this.entries.get(id);
        return entry != null ? entry : this.entries.get(this.defaultId);
    }
}
