// Stand-in for Minecraft's Blocks (net.minecraft.class_2246): the blocks the mod names, registered in the block registry.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air");
    public static final class_2248 field_10219 = register("grass_block");
    public static final class_2248 field_10479 = register("short_grass");
    public static final class_2248 field_10112 = register("fern");
    public static final class_2248 field_10128 = register("potted_fern");
    public static final class_2248 field_10424 = register("sugar_cane");
    public static final class_2248 field_56562 = register("bush");
    public static final class_2248 field_56454 = register("short_dry_grass");
    public static final class_2248 field_10214 = register("tall_grass");
    public static final class_2248 field_10313 = register("large_fern");
    public static final class_2248 field_56563 = register("tall_dry_grass");
    public static final class_2248 field_10503 = register("oak_leaves");
    public static final class_2248 field_9988 = register("spruce_leaves");
    public static final class_2248 field_10539 = register("birch_leaves");
    public static final class_2248 field_10335 = register("jungle_leaves");
    public static final class_2248 field_10098 = register("acacia_leaves");
    public static final class_2248 field_10035 = register("dark_oak_leaves");
    public static final class_2248 field_37551 = register("mangrove_leaves");
    public static final class_2248 field_42731 = register("cherry_leaves");
    public static final class_2248 field_28673 = register("azalea_leaves");
    public static final class_2248 field_28674 = register("flowering_azalea_leaves");
    public static final class_2248 field_10597 = register("vine");
    public static final class_2248 field_42750 = register("mangrove_propagule");
    public static final class_2248 field_10382 = register("water");
    public static final class_2248 field_10164 = register("lava");
    public static final class_2248 field_10036 = register("fire");

    static {
        // Registered with no field, so it is reachable only through the registry, whereas
        // Minecraft's Blocks holds it in a field of its own.
        register("pale_oak_leaves");
    }

    private class_2246() {
    }

    /**
     * Each block here carries only its id and a default state; Minecraft's Blocks registers each
     * block with its settings, such as hardness, sound and map colour.
     */
    private static class_2248 register(String path) {
        return class_7923.field_41175.register(new class_2248(class_2960.method_60656(path)), class_2960.method_60656(path));
    }
}
