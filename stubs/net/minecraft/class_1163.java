// Stand-in for Minecraft's BiomeColors (net.minecraft.class_1163): the plains biome's colour resolvers.
package net.minecraft;

public final class class_1163 {
    /**
     * Each resolver returns one fixed colour for any position, while Minecraft's resolvers read
     * the colour from the biome.
     */
    public static final class_6539 field_5665 = pos -> 0x91BD59;
    public static final class_6539 field_5664 = pos -> 0x77AB2F;
    public static final class_6539 field_57104 = pos -> 0xA0A69C;
    public static final class_6539 field_5666 = pos -> 0x3F76E4;

    private class_1163() {
    }

    private static int method_4965(class_1920 world, class_2338 pos, class_6539 resolver) {
        return world.method_23752(pos, resolver);
    }

    public static int method_4962(class_1920 world, class_2338 pos) {
        return method_4965(world, pos, field_5665);
    }

    public static int method_4966(class_1920 world, class_2338 pos) {
        return method_4965(world, pos, field_5664);
    }

    public static int method_4961(class_1920 world, class_2338 pos) {
        return method_4965(world, pos, field_5666);
    }
}
