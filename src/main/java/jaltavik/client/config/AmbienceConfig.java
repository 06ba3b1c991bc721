/*
 * Holds every client setting of the mod as mutable public fields, with field initializers as the
 * defaults. AmbienceConfigManager reads and writes these fields as JSON through Gson and clamps
 * the numeric ones whenever it loads or saves. Each override flag pairs with a color or value
 * field that callers read alongside it.
 */
package jaltavik.client.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class AmbienceConfig {
    public boolean tosAccepted = false;

    public boolean modEnabled = true;

    public boolean overrideTime = false;
    /**
     * AmbienceConfigManager clamps this to 0..23999 on every load and save.
     */
    public int time = 10_000;

    public boolean overrideOverworldSky = false;
    public boolean rainbowOverworldSky = false;
    public boolean overworldSkyGradient = false;
    public boolean overrideNetherSky = false;
    public boolean overrideEndSky = false;

    /**
     * Colors are 0xRRGGBB ints; the manager masks off any top byte, so alpha set here is lost.
     */
    public int overworldSkyColor = 0x78A7FF;
    public int overworldSkyGradientColor = 0xC0D8FF;
    public int netherSkyColor = 0x5F0000;
    public int endSkyColor = 0x181824;
    /**
     * The manager clamps this to 0..512, and the iterative value below to 1..512.
     */
    public int skyGradientHeightOverrider = 10;
    public int skyGradientIterativeValueOverrider = 16;

    public boolean overrideCloudColor = false;
    public int cloudColor = 0xFFFFFF;

    public boolean healthAwarenessEnabled = false;
    public int healthAwarenessSkyColor = 0xFF1E1E;
    /**
     * Clamped to 1..2048; both fade durations are clamped to 0..3600 seconds.
     */
    public int healthAwarenessThresholdHp = 4;
    public int healthAwarenessFadeInSeconds = 1;
    public int healthAwarenessFadeOutSeconds = 1;

    public boolean customWaterEnabled = false;
    public int waterColor = 0x3F76E4;

    public boolean customLavaEnabled = false;
    public int lavaColor = 0xFF5A00;

    public boolean overrideFireColor = false;
    public int fireColor = 0xFF7F00;

    public boolean overrideLeaveColor = false;
    public boolean overrideGrassBlockColor = false;
    public boolean overrideShortGrassColor = false;
    public boolean overrideTallGrassColor = false;

    public int leaveColor = 0x48B518;
    public int grassBlockColor = 0x91BD59;
    public int shortGrassColor = 0x77AB2F;
    public int tallGrassColor = 0x77AB2F;
}
