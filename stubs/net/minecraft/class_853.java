// Stand-in for Minecraft's ChunkRendererRegion (net.minecraft.class_853): a snapshot of a world that chunk meshing reads.
package net.minecraft;

public class class_853 implements class_1920 {
    private final class_1937 world;

    public class_853(class_1937 world) {
        this.world = world;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return this.world.method_8320(pos);
    }

    @Override
    public int method_23752(class_2338 pos, class_6539 resolver) {
        // Calls the resolver directly; the game blends nearby biomes.
        return resolver.getColor(pos);
    }
}
