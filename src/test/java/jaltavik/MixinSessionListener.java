package jaltavik;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.MixinLauncher;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Loads every test class, and all it touches, through the launcher's Mixin-weaving class loader,
 * as the game loads the mod; each test JVM starts with no config file, like a fresh game folder.
 */
public final class MixinSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            // Removed before any test, so each test JVM starts from the defaults, without
            // tosAccepted.
            Files.deleteIfExists(Path.of("config", "ambience-v3.json"));
        } catch (IOException exception) {
            // The listener method cannot throw the checked IOException.
            throw new IllegalStateException(exception);
        }
        Thread.currentThread().setContextClassLoader(MixinLauncher.classLoader());
    }
}
