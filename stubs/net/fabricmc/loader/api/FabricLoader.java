// Stand-in for Fabric Loader's FabricLoader (net.fabricmc.loader.api): the config folder and the
// entrypoints of fabric.mod.json, created from the class path the game was started with.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The game directory is the working directory. */
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    /** Creates the entrypoints that fabric.mod.json lists under the key, each a new instance, in order. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        ClassLoader loader = FabricLoader.class.getClassLoader();
        try (Reader reader = new InputStreamReader(loader.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject entrypointMap = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
            if (entrypointMap != null && entrypointMap.has(key)) {
                for (JsonElement name : entrypointMap.getAsJsonArray(key)) {
                    Object instance = Class.forName(name.getAsString(), true, loader).getConstructor().newInstance();
                    entrypoints.add(type.cast(instance));
                }
            }
        } catch (ReflectiveOperationException | java.io.IOException exception) {
            throw new RuntimeException("Could not create the '" + key + "' entrypoints", exception);
        }
        return entrypoints;
    }
}
