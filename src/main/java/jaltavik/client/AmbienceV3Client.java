/*
 * Loads the config once at startup, caches whether the terms prompt was accepted, and registers a
 * handler that runs at the end of every client tick. onInitializeClient must run before any tick,
 * because the handler and its screen callback read and write the static fields, and the callback
 * reads the loaded config. While the prompt is incomplete, each tick first tries to show
 * AmbienceTosScreen and skips world tracking when it does. Otherwise the tick follows field_1687
 * and the chunk coordinates of field_1724, and calls refreshWorldColors(true) when field_1687
 * changes or the position jumps far.
 */
package jaltavik.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_442;
import net.minecraft.class_638;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import jaltavik.client.config.AmbienceConfigManager;
import jaltavik.client.screen.AmbienceTosScreen;

@Environment(EnvType.CLIENT)
public final class AmbienceV3Client implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("AmbienceV3");

    /**
     * Compared by reference, so a different object triggers a refresh even if it looks the same.
     */
    private static class_638 lastWorld;

    /**
     * Integer.MIN_VALUE marks "nothing recorded" and is reset with lastWorld.
     */
    private static int lastChunkX = Integer.MIN_VALUE;

    private static int lastChunkZ = Integer.MIN_VALUE;

    /**
     * Copy of the config's tosAccepted flag; only the screen callback sets it to true.
     */
    private static boolean tosPromptCompleted;

    @Override
    public void onInitializeClient() {
        AmbienceConfigManager.load();
        tosPromptCompleted = AmbienceConfigManager.get().tosAccepted;
        ClientTickEvents.END_CLIENT_TICK.register(AmbienceV3Client::onClientTick);
    }

    private static void onClientTick(final class_310 client) {
        // Short-circuit: tryShowTosScreen runs only while the prompt is incomplete, and a true
        // result skips world tracking for this tick.
        if (!tosPromptCompleted && tryShowTosScreen(client)) {
            return;
        }

        // Clearing lastWorld here makes the next non-null field_1687 count as a change and
        // refresh.
        if (client.field_1687 == null || client.field_1724 == null) {
            lastWorld = null;
            lastChunkX = Integer.MIN_VALUE;
            lastChunkZ = Integer.MIN_VALUE;
            return;
        }

        if (client.field_1687 != lastWorld) {
            lastWorld = client.field_1687;
            // The arithmetic shift divides by 16 rounding down, e.g. 20 >> 4 = 1 and -1 >> 4 = -1.
            lastChunkX = client.field_1724.method_31477() >> 4;
            lastChunkZ = client.field_1724.method_31479() >> 4;
            refreshWorldColors(true);
            return;
        }

        final int chunkX = client.field_1724.method_31477() >> 4;
        final int chunkZ = client.field_1724.method_31479() >> 4;

        // Example: lastChunkX 10 and chunkX 140 differ by 130 and refresh; 138 differs by exactly
        // 128 and does not.
        if (Math.abs(chunkX - lastChunkX) > 128 || Math.abs(chunkZ - lastChunkZ) > 128) {
            refreshWorldColors(true);
        }

        // Updated every tick, so the jump is measured against the previous tick and steady
        // movement never triggers a refresh.
        lastChunkX = chunkX;
        lastChunkZ = chunkZ;
    }

    private static boolean tryShowTosScreen(final class_310 client) {
        if (client.field_1755 instanceof AmbienceTosScreen) {
            return true;
        }

        // The current class_442 screen is handed to AmbienceTosScreen; the guard in the callback
        // means repeated calls save only once.
        if (client.field_1755 instanceof final class_442 titleScreen) {
            client.method_1507(new AmbienceTosScreen(titleScreen, () -> {
                if (!tosPromptCompleted) {
                    AmbienceConfigManager.get().tosAccepted = true;
                    AmbienceConfigManager.save();
                    tosPromptCompleted = true;
                }
            }));
            return true;
        }

        // Any other screen lets world tracking proceed this tick.
        return false;
    }

    /**
     * Uses the shared instance from method_1551, so it can be called outside the tick handler;
     * method_3292 runs only when rebuildTerrain is true and both fields are non-null.
     */
    public static void refreshWorldColors(final boolean rebuildTerrain) {
        final class_310 client = class_310.method_1551();

        if (client.field_1687 != null) {
            client.field_1687.method_23784();
        }

        if (rebuildTerrain && client.field_1687 != null && client.field_1769 != null) {
            client.field_1769.method_3292();
        }
    }

    public static void reloadClientResources() {
        class_310.method_1551().method_1521();
    }
}
