// Stand-in for Fabric Loader's launcher: boots the real Mixin with a service of its own, adds the
// mixin configs that fabric.mod.json names, and hands out the class loader that weaves them into
// every game and mod class it loads. main() starts the stand-in game session through that loader.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class MixinLauncher {
    private static TransformingClassLoader classLoader;

    private MixinLauncher() {
    }

    public static synchronized ClassLoader classLoader() {
        if (classLoader == null) {
            classLoader = boot();
        }
        return classLoader;
    }

    private static TransformingClassLoader boot() {
        ClassLoader parent = MixinLauncher.class.getClassLoader();
        TransformingClassLoader loader = new TransformingClassLoader(parent);
        LauncherMixinService.classLoader = loader;
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        try (Reader reader = new InputStreamReader(parent.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
            // Each entry must be a plain string here, since getAsString fails on an object;
            // fabric.mod.json also allows objects with config and environment, which Fabric Loader
            // accepts.
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (Exception exception) {
            throw new IllegalStateException("Could not boot Mixin", exception);
        }
        loader.transformer = ((LauncherMixinService) MixinService.getService()).createTransformer();
        return loader;
    }

    public static void main(String[] args) throws Exception {
        ClassLoader loader = classLoader();
        Thread.currentThread().setContextClassLoader(loader);
        Class.forName("net.minecraft.client.main.Main", true, loader).getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
