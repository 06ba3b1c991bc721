// Stand-in for Minecraft's MinecraftClient (net.minecraft.class_310): the world, player, screen and
// world renderer; ticks Fabric's END_CLIENT_TICK listeners, then the screen; reloading resources
// rebuilds the block atlas sprites from placeholder images.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;

    public class_638 field_1687;
    public class_1657 field_1724;
    public class_437 field_1755;
    public final class_761 field_1769 = new class_761();
    public final class_327 field_1772 = new class_327();
    public final class_324 field_1751 = class_324.method_1689();
    public final Map<class_2960, class_7764> blockAtlas = new LinkedHashMap<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        // A null screen stays null here even when no world is loaded, whereas Minecraft's client
        // opens the title screen in its place.
        if (screen != null) {
            screen.init(this, WIDTH, HEIGHT);
        }
    }

    /**
     * The reload is finished before this returns, while Minecraft's client reloads resources
     * asynchronously and completes the future later.
     */
    public CompletableFuture<Void> method_1521() {
        this.blockAtlas.clear();
        sprite("grass_block_top", 0xFF7CBD6B, 0xFF7CBD6B);
        sprite("grass_block_side", 0xFF7CBD6B, 0xFF79553A);
        sprite("short_grass", 0xFF6A9E3A, 0xFF6A9E3A);
        sprite("lava_still", 0xFFD45A12, 0xFFFC9A1C);
        sprite("fire_0", 0xFFE8A33A, 0xFFF3D36B);
        return CompletableFuture.completedFuture(null);
    }

    /** A 2x2 placeholder texture: its top row in one colour, its bottom row in another. */
    private void sprite(String path, int top, int bottom) {
        class_2960 id = class_2960.method_60656("block/" + path);
        class_1011 image = new class_1011(2, 2);
        for (int x = 0; x < 2; x++) {
            image.method_61941(x, 0, top);
            image.method_61941(x, 1, bottom);
        }
        this.blockAtlas.put(id, new class_7764(id, new class_7771(2, 2), image, Optional.empty(), List.of(), Optional.empty()));
    }

    public void joinWorld(class_638 world, class_1657 player) {
        this.field_1687 = world;
        this.field_1724 = player;
        this.method_1507(null);
    }

    public void disconnect() {
        this.field_1687 = null;
        this.field_1724 = null;
        this.method_1507(new class_442());
    }

    public void tick() {
        if (this.field_1687 != null) {
            this.field_1687.timeOfDay++;
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        if (this.field_1755 != null) {
            this.field_1755.method_25393();
        }
    }
}
