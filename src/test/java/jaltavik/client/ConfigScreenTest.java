/*
 * Starts the game with the terms already accepted, opens the mod's config screen through its Mod
 * Menu entry point and edits options as a player would. Options refuse edits while the option that
 * gates them is off, and refuse values out of range. Each save writes the config file and reloads
 * the world renderer. The block atlas sprites are rebuilt only when a save changes an option that
 * affects sprites.
 */
package jaltavik.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_7764;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    private static final Path FILE = Path.of("config", "ambience-v3.json");

    @SuppressWarnings("unchecked")
    private static <T> Option<T> option(YACLScreen screen, String name) {
        return (Option<T>) screen.option(name);
    }

    private static void save(YACLScreen screen) {
        screen.getButtons().stream().filter(button -> button.getMessage().getString().equals("Save")).findFirst().orElseThrow().press();
    }

    @Test
    void modMenuOpensTheConfigScreenWhoseSaveAppliesAndReloads() throws Exception {
        Files.createDirectories(FILE.getParent());
        // Accepting the terms in the file first makes the game open on the title screen rather
        // than the terms screen.
        Files.writeString(FILE, "{\"tosAccepted\": true}");
        class_310 client = Main.start();
        class_437 title = client.field_1755;
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        client.method_1507(modMenu.getModConfigScreenFactory().create(title));
        YACLScreen screen = (YACLScreen) client.field_1755;

        Option<Integer> time = option(screen, "Time");
        // Time is refused while Override Time is off. Once it is on, 5 is taken and 24000 is
        // refused.
        assertFalse(time.requestSet(5));
        assertTrue(option(screen, "Override Time").requestSet(true));
        assertTrue(time.requestSet(5));
        assertFalse(time.requestSet(24_000));
        // The gradient height is gated by the overworld sky override in the same way.
        assertFalse(option(screen, "Sky Gradient Height Overrider").requestSet(20));
        assertTrue(option(screen, "Override Overworld Sky").requestSet(true));
        assertTrue(option(screen, "Sky Gradient Height Overrider").requestSet(20));

        class_2960 lavaId = class_2960.method_60656("block/lava_still");
        class_7764 lava = client.blockAtlas.get(lavaId);
        assertTrue(option(screen, "Override Cloud Color").requestSet(true));
        // The colour carries alpha 0x80, but the file saves 1193046, which is 0x123456, so the
        // alpha is dropped.
        assertTrue(option(screen, "Cloud Color").requestSet(new Color(0x80123456, true)));
        save(screen);
        String saved = Files.readString(FILE);
        assertTrue(saved.contains("\"overrideCloudColor\": true") && saved.contains("\"cloudColor\": 1193046") && saved.contains("\"time\": 5"), saved);
        assertEquals(1, client.field_1769.reloads);
        // A save that touches no sprite option keeps the same lava sprite object.
        assertSame(lava, client.blockAtlas.get(lavaId));

        assertTrue(option(screen, "Custom Lava Enabled").requestSet(true));
        save(screen);
        // Turning custom lava on makes the save rebuild the sprite with the lava colour.
        assertNotSame(lava, client.blockAtlas.get(lavaId));
        assertEquals(0xFF772A00, client.blockAtlas.get(lavaId).image().method_61940(0, 0));

        screen.pressEscape();
        assertSame(title, client.field_1755);

        // Reopened with lava on: Override Fire Color alone reloads the sprites, and so does taking it back at a second save.
        class_2960 fireId = class_2960.method_60656("block/fire_0");
        // The vanilla fire pixel is kept so that turning the override off can be checked against
        // it.
        int fire = client.blockAtlas.get(fireId).image().method_61940(0, 0);
        client.method_1507(modMenu.getModConfigScreenFactory().create(title));
        YACLScreen reopened = (YACLScreen) client.field_1755;
        assertTrue(option(reopened, "Override Fire Color").requestSet(true));
        save(reopened);
        assertEquals(0xFFAC5600, client.blockAtlas.get(fireId).image().method_61940(0, 0));
        assertTrue(option(reopened, "Override Fire Color").requestSet(false));
        save(reopened);
        assertEquals(fire, client.blockAtlas.get(fireId).image().method_61940(0, 0));
    }
}
