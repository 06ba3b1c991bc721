/*
 * Joins a world and moves the player to check when the mod resets the world's colour caches and
 * rebuilds terrain. Both happen once on joining, not after a move of 128 chunks along x, again
 * after a further move of 129 chunks along z, and again on joining a new world after a disconnect.
 * Colour resets are counted per world, but terrain rebuilds add up on the client's renderer,
 * reaching 3.
 */
package jaltavik.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1657;
import net.minecraft.class_2874;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class WorldRefreshTest {
    @Test
    void joiningOrMovingFarRefreshesTheWorldColours() throws Exception {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config", "ambience-v3.json"), "{\"tosAccepted\": true}");
        class_310 client = Main.start();
        class_638 world = new class_638(new class_2874(class_2874.class_12326.field_64386), 0L);
        class_1657 player = new class_1657();
        client.joinWorld(world, player);
        client.tick();
        assertEquals(1, world.colorResets);
        assertEquals(1, client.field_1769.terrainRebuilds);

        // 128 × 16 blocks is 128 chunks along x, which gives no reset.
        player.method_5814(128 * 16, 64, 0);
        client.tick();
        assertEquals(1, world.colorResets);
        // Adding 129 chunks along z gives a second reset.
        player.method_5814(128 * 16, 64, -129 * 16);
        client.tick();
        assertEquals(2, world.colorResets);
        assertEquals(2, client.field_1769.terrainRebuilds);

        client.disconnect();
        client.tick();
        class_638 again = new class_638(new class_2874(class_2874.class_12326.field_64386), 0L);
        client.joinWorld(again, player);
        client.tick();
        assertEquals(1, again.colorResets);
        assertEquals(3, client.field_1769.terrainRebuilds);
    }
}
