/*
 * Writes config JSON and makes AmbienceConfigManager read it again by clearing its private loaded
 * flag through reflection. It then checks both the values loaded and the file written back.
 * Out-of-range values are clamped and saved in range. JSON that cannot be parsed gives the
 * defaults, an error line on standard error and a file rewritten with the default values.
 */
package jaltavik.client.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class AmbienceConfigManagerTest {
    private static final Path FILE = Path.of("config", "ambience-v3.json");

    /** Loads the file again, as a new game start would. */
    private static AmbienceConfig loadFile(String json) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, json);
        Field loaded = AmbienceConfigManager.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        // Clearing the private flag lets load() read the file just written, as it would at a game
        // start.
        loaded.set(null, false);
        AmbienceConfigManager.load();
        return AmbienceConfigManager.get();
    }

    @Test
    void outOfRangeValuesAreClampedAndWrittenBack() throws Exception {
        // -16711936 is 0xFF00FF00 as a signed int. It loads as 0x00FF00 (65280) with the alpha
        // dropped. Time 30000 clamps to 23999, and a threshold of 0 rises to 1.
        AmbienceConfig config = loadFile("{\"time\": 30000, \"cloudColor\": -16711936, \"healthAwarenessThresholdHp\": 0, \"overrideTime\": true}");

        assertEquals(23_999, config.time);
        assertEquals(0x00FF00, config.cloudColor);
        assertEquals(1, config.healthAwarenessThresholdHp);
        assertTrue(config.overrideTime);
        String written = Files.readString(FILE);
        assertTrue(written.contains("\"time\": 23999"), written);
        assertTrue(written.contains("\"cloudColor\": 65280"), written);
        assertTrue(written.contains("\"healthAwarenessThresholdHp\": 1"), written);
    }

    @Test
    void unreadableJsonGivesTheDefaultsAndLogsTheError() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error is captured to read the logged message, and put back in finally, so a
        // failed load cannot leave it redirected.
        System.setErr(new PrintStream(log, true));
        AmbienceConfig config;
        try {
            config = loadFile("{\"time\": 5, \"overrideTime\": tru");
        } finally {
            System.setErr(err);
        }

        // Time is the default 10000 although the file gave 5 before the syntax error, so no value
        // from a broken file is kept.
        assertEquals(10_000, config.time);
        assertFalse(config.overrideTime);
        assertTrue(log.toString().contains("Failed to load ambience config. Using defaults."), log.toString());
        assertTrue(Files.readString(FILE).contains("\"time\": 10000"));
    }
}
