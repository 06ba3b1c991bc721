/*
 * Mod entry point whose initializer does nothing; MOD_ID names the mod.
 */
package jaltavik;

import net.fabricmc.api.ModInitializer;

public final class AmbienceV3 implements ModInitializer {
    public static final String MOD_ID = "ambience_v3";

    @Override
    public void onInitialize() {
    }
}
