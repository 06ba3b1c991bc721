/*
 * Gives ModMenu the config screen for this mod: the factory is a method reference to
 * AmbienceConfigScreen.create, which ModMenu calls with the parent screen.
 */
package jaltavik.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import jaltavik.client.config.AmbienceConfigScreen;

@Environment(EnvType.CLIENT)
public final class AmbienceV3ModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return AmbienceConfigScreen::create;
    }
}
