/*
 * Starts the game with no config file, so the terms screen opens first. Escape, ticks and the
 * proceed button cannot leave it until agree is pressed and the wait has passed; the wait ends
 * between 11 and 12.1 seconds. Proceeding then opens the title screen, saves the acceptance to the
 * config file and keeps the title screen on later ticks.
 */
package jaltavik.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

import jaltavik.client.screen.AmbienceTosScreen;

class TosScreenTest {
    @Test
    void tosShowsOnceAndOnlyItsOwnButtonsGetPastIt() throws Exception {
        class_310 client = Main.start();
        class_437 tos = client.field_1755;
        assertInstanceOf(AmbienceTosScreen.class, tos);
        class_4185 agree = tos.getButtons().get(0);
        class_4185 proceed = tos.getButtons().get(1);

        proceed.press();
        tos.pressEscape();
        client.tick();
        assertSame(tos, client.field_1755);
        // Proceeding before agreeing changes nothing, and the proceed button's flag stays false.
        assertFalse(proceed.field_22763);

        agree.press();
        Thread.sleep(11_000);
        client.tick();
        // Still false 11 s after agreeing, and true after 12.1 s.
        assertFalse(proceed.field_22763);
        Thread.sleep(1_100);
        client.tick();
        assertTrue(proceed.field_22763);
        proceed.press();
        assertInstanceOf(class_442.class, client.field_1755);
        assertTrue(Files.readString(Path.of("config", "ambience-v3.json")).contains("\"tosAccepted\": true"));

        // A later tick keeps the title screen, so the terms screen is not opened again.
        client.tick();
        assertInstanceOf(class_442.class, client.field_1755);
    }
}
