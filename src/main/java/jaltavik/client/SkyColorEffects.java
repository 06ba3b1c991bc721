/*
 * Cycles a fully saturated rainbow hue, repeating every 720 units of timeOfDay plus tickDelta.
 */
package jaltavik.client;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class SkyColorEffects {
    private SkyColorEffects() {
    }

    public static int getRainbowSkyColor(final long timeOfDay, final float tickDelta) {
        final float hue = (timeOfDay + tickDelta) % 720.0F / 720.0F;
        // The mask drops the alpha byte, leaving 0xRRGGBB.
        return Color.HSBtoRGB(hue, 0.9F, 1.0F) & 0xFFFFFF;
    }
}
