/*
 * Keeps one process-wide AmbienceConfig that is loaded lazily from ambience-v3.json in the Fabric
 * config directory. get() triggers load() on first use, load() reads and sanitizes the file, then
 * save() writes it back. Callers edit the returned instance in place and call save() to persist
 * it. Every read and write passes through sanitize(), which clamps ranges and strips bytes above
 * the 24 color bits.
 */
package jaltavik.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

import jaltavik.client.AmbienceV3Client;

@Environment(EnvType.CLIENT)
public final class AmbienceConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("ambience-v3.json");
    /**
     * Returned by defaults() as the same instance on every call, so callers must not modify it.
     */
    private static final AmbienceConfig DEFAULTS = new AmbienceConfig();

    private static AmbienceConfig config = new AmbienceConfig();
    /**
     * Guards load() so the file is read at most once per process, even after a failed read.
     */
    private static boolean loaded;

    private AmbienceConfigManager() {
    }

    public static void load() {
        if (loaded) {
            return;
        }

        // Set before reading, so a failed read is not retried on later get() calls.
        loaded = true;
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                // Gson returns null for an empty file; that case keeps the default instance.
                AmbienceConfig loadedConfig = GSON.fromJson(reader, AmbienceConfig.class);
                if (loadedConfig != null) {
                    config = loadedConfig;
                }
            } catch (IOException | JsonParseException exception) {
                AmbienceV3Client.LOGGER.error("Failed to load ambience config. Using defaults.", exception);
                // Resets to defaults because a partial parse may have replaced nothing, or the
                // file is unreadable.
                config = new AmbienceConfig();
            }
        }

        // Writes back the sanitized values, and creates the file with defaults if it did not
        // exist.
        sanitize(config);
        save();
    }

    public static AmbienceConfig get() {
        if (!loaded) {
            load();
        }
        return config;
    }

    /**
     * Returns the shared DEFAULTS instance rather than the live config.
     */
    public static AmbienceConfig defaults() {
        return DEFAULTS;
    }

    public static void save() {
        // Sanitizing the live object first means out-of-range values set by callers are clamped in
        // memory as well as on disk.
        sanitize(config);

        try {
            Path parent = CONFIG_PATH.getParent();
            if (parent != null) {
                Files.createDirectories(parent);
            }

            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException exception) {
            // Only logs the failure, so the in-memory settings stay in effect for the session.
            AmbienceV3Client.LOGGER.error("Failed to save ambience config.", exception);
        }
    }

    private static void sanitize(AmbienceConfig cfg) {
        // For example, a time of 30000 becomes 23999 and -5 becomes 0.
        cfg.time = clamp(cfg.time, 0, 23_999);
        cfg.skyGradientHeightOverrider = clamp(cfg.skyGradientHeightOverrider, 0, 512);
        cfg.skyGradientIterativeValueOverrider = clamp(cfg.skyGradientIterativeValueOverrider, 1, 512);

        cfg.healthAwarenessThresholdHp = clamp(cfg.healthAwarenessThresholdHp, 1, 2048);
        cfg.healthAwarenessFadeInSeconds = clamp(cfg.healthAwarenessFadeInSeconds, 0, 3600);
        cfg.healthAwarenessFadeOutSeconds = clamp(cfg.healthAwarenessFadeOutSeconds, 0, 3600);

        cfg.overworldSkyColor = clampColor(cfg.overworldSkyColor);
        cfg.overworldSkyGradientColor = clampColor(cfg.overworldSkyGradientColor);
        cfg.netherSkyColor = clampColor(cfg.netherSkyColor);
        cfg.endSkyColor = clampColor(cfg.endSkyColor);
        cfg.healthAwarenessSkyColor = clampColor(cfg.healthAwarenessSkyColor);

        cfg.cloudColor = clampColor(cfg.cloudColor);
        cfg.waterColor = clampColor(cfg.waterColor);
        cfg.lavaColor = clampColor(cfg.lavaColor);
        cfg.fireColor = clampColor(cfg.fireColor);

        cfg.leaveColor = clampColor(cfg.leaveColor);
        cfg.grassBlockColor = clampColor(cfg.grassBlockColor);
        cfg.shortGrassColor = clampColor(cfg.shortGrassColor);
        cfg.tallGrassColor = clampColor(cfg.tallGrassColor);
    }

    /**
     * Applies min after max, so clamp(600, 1, 512) gives 512 and clamp(0, 1, 512) gives 1.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int clampColor(int color) {
        // Keeps the low 24 bits; 0xFF78A7FF becomes 0x78A7FF, and negative values become
        // non-negative.
        return color & 0x00FFFFFF;
    }
}
