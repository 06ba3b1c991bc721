/*
 * Drives each render-time job of the mod by calling the game methods its mixins are woven into,
 * then asserting the colours, times and fog distances those methods give. Every test edits one
 * shared AmbienceConfig in place. defaults() copies the default values back into it before each
 * test, resets HealthAwarenessBlendTracker and clears the client's world and player fields.
 * Helpers build a client world with a fixed block at each of four positions, a player of a given
 * health, sprites, sky states and fog buffers. The last test checks that the mixin package, the
 * mixin config's client list and the merged mixins agree.
 */
package jaltavik;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.class_1011;
import net.minecraft.class_1163;
import net.minecraft.class_12076;
import net.minecraft.class_1657;
import net.minecraft.class_1920;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_324;
import net.minecraft.class_4063;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_4603;
import net.minecraft.class_638;
import net.minecraft.class_6539;
import net.minecraft.class_758;
import net.minecraft.class_761;
import net.minecraft.class_7764;
import net.minecraft.class_7771;
import net.minecraft.class_775;
import net.minecraft.class_778;
import net.minecraft.class_7923;
import net.minecraft.class_853;
import net.minecraft.class_9779;
import net.minecraft.class_9909;
import net.minecraft.class_9975;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

import jaltavik.client.HealthAwarenessBlendTracker;
import jaltavik.client.config.AmbienceConfig;
import jaltavik.client.config.AmbienceConfigManager;

/** Each of the mod's render-time jobs, through the stand-in game methods its mixins are woven into. */
class MixinJobsTest {
    private static final class_2874.class_12326 OVERWORLD = class_2874.class_12326.field_64386;
    /**
     * Four positions in a row along x at height 64, each given its own block by world(), so a
     * colour lookup shows which block type it resolved.
     */
    private static final class_2338 GRASS = new class_2338(0, 64, 0);
    private static final class_2338 SHORT_GRASS = new class_2338(1, 64, 0);
    private static final class_2338 TALL_GRASS = new class_2338(2, 64, 0);
    private static final class_2338 WATER = new class_2338(3, 64, 0);

    /**
     * The tests rely on get() giving the same object the hooks read, so setting a field here
     * changes what every hooked method sees until defaults() runs again.
     */
    private final AmbienceConfig config = AmbienceConfigManager.get();
    /**
     * The client singleton: some hooks read its world and player fields, which the sky gradient
     * and fog tests set and defaults() clears.
     */
    private final class_310 client = class_310.method_1551();

    @BeforeEach
    void defaults() throws IllegalAccessException {
        // Copies every public field from the defaults into the existing object rather than
        // replacing it, because the hooks keep reading this one instance.
        for (Field field : AmbienceConfig.class.getFields()) {
            field.set(this.config, field.get(AmbienceConfigManager.defaults()));
        }
        // The low-health blend depends on earlier frames, so it is reset here to stop one test's
        // fade carrying into the next.
        HealthAwarenessBlendTracker.reset();
        // A test that sets the client's world or player leaves it behind; clearing both keeps
        // later hooks from seeing another test's objects.
        this.client.field_1687 = null;
        this.client.field_1724 = null;
    }

    private static class_638 world(class_2874.class_12326 skybox) {
        // The second argument is the world's starting time, which the time test reads back as 1234
        // while no override is on.
        class_638 world = new class_638(new class_2874(skybox), 1234L);
        world.method_8501(GRASS, class_2246.field_10219.method_9564());
        world.method_8501(SHORT_GRASS, class_2246.field_10479.method_9564());
        world.method_8501(TALL_GRASS, class_2246.field_10214.method_9564());
        world.method_8501(WATER, class_2246.field_10382.method_9564());
        return world;
    }

    private static class_1657 player(float health) {
        class_1657 player = new class_1657();
        player.method_6033(health);
        return player;
    }

    /**
     * Turns on all four foliage overrides with distinct colours 0x111111 to 0x444444, so each
     * assertion shows which override reached a lookup.
     */
    private void overrideFoliageColours() {
        this.config.overrideGrassBlockColor = true;
        this.config.grassBlockColor = 0x111111;
        this.config.overrideShortGrassColor = true;
        this.config.shortGrassColor = 0x222222;
        this.config.overrideTallGrassColor = true;
        this.config.tallGrassColor = 0x333333;
        this.config.overrideLeaveColor = true;
        this.config.leaveColor = 0x444444;
    }

    @Test
    void overrideTimeFixesOnlyAClientWorldsTime() {
        class_638 clientWorld = world(OVERWORLD);
        // An anonymous subclass of the base world, not a client world, so the override must leave
        // its time at 1234.
        class_1937 otherWorld = new class_1937(new class_2874(OVERWORLD), 1234L) { };
        assertEquals(1234L, clientWorld.method_8532());

        this.config.overrideTime = true;
        this.config.time = 18_000;
        assertEquals(18_000L, clientWorld.method_8532());
        assertEquals(1234L, otherWorld.method_8532());

        // The time override stops as soon as the mod is switched off, although overrideTime stays
        // true.
        this.config.modEnabled = false;
        assertEquals(1234L, clientWorld.method_8532());
    }

    @Test
    void biomeColourOverridesReachBiomeColorsTheClientWorldAndChunkRegions() {
        class_638 world = world(OVERWORLD);
        // Forwards block states to the world but computes colours straight from the resolver, so
        // lookups through this view pass only through the resolver and the mod's hooks.
        class_1920 plainView = new class_1920() {
            public class_2680 method_8320(class_2338 pos) {
                return world.method_8320(pos);
            }

            public int method_23752(class_2338 pos, class_6539 resolver) {
                return resolver.getColor(pos);
            }
        };
        // The colours seen with no override, which the later assertions must replace.
        assertEquals(0x91BD59, class_1163.method_4962(plainView, GRASS));
        assertEquals(0x77AB2F, world.method_23752(GRASS, class_1163.field_5664));
        // With only the grass block override on, short and tall grass still give the biome grass
        // colour, so each override reaches only its own block.
        this.config.overrideGrassBlockColor = true;
        this.config.grassBlockColor = 0x111111;
        assertEquals(0x91BD59, world.method_23752(SHORT_GRASS, class_1163.field_5665));
        assertEquals(0x91BD59, world.method_23752(TALL_GRASS, class_1163.field_5665));

        this.overrideFoliageColours();
        this.config.customWaterEnabled = true;
        this.config.waterColor = 0x555555;
        assertEquals(0x111111, class_1163.method_4962(plainView, GRASS));
        assertEquals(0x444444, class_1163.method_4966(plainView, GRASS));
        // The client world and a chunk region over it must agree: under the grass resolver each
        // position gives its block's override, both other resolvers give the leaf colour at GRASS,
        // and the last resolver gives the water colour at WATER.
        for (class_1920 view : List.of(world, new class_853(world))) {
            assertEquals(0x111111, view.method_23752(GRASS, class_1163.field_5665));
            assertEquals(0x222222, view.method_23752(SHORT_GRASS, class_1163.field_5665));
            assertEquals(0x333333, view.method_23752(TALL_GRASS, class_1163.field_5665));
            assertEquals(0x444444, view.method_23752(GRASS, class_1163.field_5664));
            assertEquals(0x444444, view.method_23752(GRASS, class_1163.field_57104));
            assertEquals(0x555555, view.method_23752(WATER, class_1163.field_5666));
        }
    }

    @Test
    void blockColourProvidersGiveTheConfiguredColourOrTheBiomeColour() {
        class_324 colors = class_324.method_1689();
        // Looked up by id in the registry, then checked against the same leaf override as the
        // other leaves.
        class_2680 paleOakLeaves = class_7923.field_41175.method_63535(class_2960.method_60656("pale_oak_leaves")).method_9564();
        class_638 world = world(OVERWORLD);
        assertEquals(0x91BD59, colors.method_1697(class_2246.field_10219.method_9564(), world, GRASS, 0));
        assertEquals(0x77AB2F, colors.method_1697(paleOakLeaves, world, GRASS, 0));
        assertEquals(0x619961, colors.method_1697(class_2246.field_9988.method_9564(), world, GRASS, 0));
        assertEquals(0x80A755, colors.method_1697(class_2246.field_10539.method_9564(), world, GRASS, 0));

        this.overrideFoliageColours();
        // With the overrides on, the providers must give the configured colour even with a null
        // world and position.
        assertEquals(0x111111, colors.method_1697(class_2246.field_10219.method_9564(), null, null, 0));
        assertEquals(0x222222, colors.method_1697(class_2246.field_10112.method_9564(), null, null, 0));
        assertEquals(0x333333, colors.method_1697(class_2246.field_10313.method_9564(), null, null, 0));
        assertEquals(0x444444, colors.method_1697(class_2246.field_10539.method_9564(), null, null, 0));
        assertEquals(0x444444, colors.method_1697(paleOakLeaves, null, null, 0));
    }

    /**
     * Builds a one-row image from the pixels and constructs sprite contents over it with the given
     * id; the hook on that constructor changes the image in place, so the image is returned and
     * the sprite is dropped.
     */
    private static class_1011 sprite(String namespace, String path, int... pixels) {
        class_1011 image = new class_1011(pixels.length, 1);
        for (int x = 0; x < pixels.length; x++) {
            image.method_61941(x, 0, pixels[x]);
        }
        new class_7764(class_2960.method_60655(namespace, path), new class_7771(pixels.length, 1), image, Optional.empty(), List.of(), Optional.empty());
        return image;
    }

    @Test
    void spritesAreGreyedOrTintedByLuminanceWhenBuilt() {
        int green = 0xFF7CBD6B;
        int brown = 0xFF79553A;
        assertEquals(green, sprite("minecraft", "block/grass_block_top", green).method_61940(0, 0));

        this.config.overrideGrassBlockColor = true;
        this.config.customLavaEnabled = true;
        this.config.lavaColor = 0xFF0000;
        this.config.overrideFireColor = true;
        this.config.fireColor = 0x00FF00;
        // Turning the grass block override on makes its top sprite grey 0xFFA0A0A0 in place of the
        // green.
        assertEquals(0xFFA0A0A0, sprite("minecraft", "block/grass_block_top", green).method_61940(0, 0));
        class_1011 side = sprite("minecraft", "block/grass_block_side", green, brown);
        // In the side sprite the green pixel is greyed but the brown one is kept.
        assertEquals(0xFFA0A0A0, side.method_61940(0, 0));
        assertEquals(brown, side.method_61940(1, 0));
        // The lava and fire pixels take the configured red and green, each at the level the test
        // expects for that pixel: 0x77 and 0xAC.
        assertEquals(0xFF770000, sprite("minecraft", "block/lava_still", 0xFFD45A12).method_61940(0, 0));
        assertEquals(0xFF00AC00, sprite("minecraft", "block/fire_0", 0xFFE8A33A).method_61940(0, 0));
        // The same path under another namespace is left untouched, so only the minecraft namespace
        // is rewritten.
        assertEquals(green, sprite("othermod", "block/grass_block_top", green).method_61940(0, 0));
    }

    @Test
    void waterVerticesTakeTheWaterColourAndLavaKeepsItsOwn() {
        this.config.customWaterEnabled = true;
        this.config.waterColor = 0x336699;
        class_638 world = world(OVERWORLD);
        class_2680 water = class_2246.field_10382.method_9564();
        class_2680 lava = class_2246.field_10164.method_9564();
        class_4588 waterVertices = new class_4588();
        class_4588 lavaVertices = new class_4588();
        // No position: the biome colour hooks leave the colour alone, so only the fluid hook can set it.
        new class_775().method_3347(world, null, waterVertices, water, water.method_26227());
        new class_775().method_3347(world, null, lavaVertices, lava, lava.method_26227());

        assertEquals(4, waterVertices.colors.size());
        // 0x336699 as floats: 0x33/255 = 0.2, 0x66/255 = 0.4 and 0x99/255 = 0.6, with alpha 1.
        assertArrayEquals(new float[] {0.2F, 0.4F, 0.6F, 1.0F}, waterVertices.colors.get(3), 1e-6F);
        // Lava keeps the white vertex colour, so the fluid hook colours water only.
        assertArrayEquals(new float[] {1.0F, 1.0F, 1.0F, 1.0F}, lavaVertices.colors.get(0), 1e-6F);
    }

    /**
     * Runs the sky state update with a tick delta of 0 and a camera on the player, then returns
     * the state it filled in.
     */
    private static class_12076 sky(class_638 world, class_1657 player) {
        class_12076 state = new class_12076();
        new class_9975().method_74926(world, 0.0F, new class_4184(player), state);
        return state;
    }

    @Test
    void skyColoursFollowTheOptionsOfEachDimension() {
        class_638 overworld = world(OVERWORLD);
        // The default config gives the sky colour 0xFF78A7FF.
        assertEquals(0xFF78A7FF, sky(overworld, player(20)).field_63097);

        this.config.overrideOverworldSky = true;
        this.config.overworldSkyColor = 0x336699;
        // The configured colour comes back with full alpha added.
        assertEquals(0xFF336699, sky(overworld, player(20)).field_63097);
        this.config.skyGradientIterativeValueOverrider = 8;
        this.config.overworldSkyGradient = true;
        this.config.overworldSkyGradientColor = 0x204060;
        class_12076 halfBright = sky(overworld, player(20));
        // An iterative value of 8 gives half of each channel, rounding up: 0x33/2 = 0x1A, 0x66/2 =
        // 0x33 and 0x99/2 = 0x4D, and the gradient 0x204060 becomes 0x102030.
        assertEquals(0xFF1A334D, halfBright.field_63097);
        assertEquals(0xFF102030, halfBright.field_63095);
        this.config.skyGradientIterativeValueOverrider = 16;
        this.config.rainbowOverworldSky = true;
        // Time 0 pins the rainbow to one hue so its colour can be asserted.
        overworld.timeOfDay = 0L;
        assertEquals(0xFFFF1A1A, sky(overworld, player(20)).field_63097);

        this.config.overrideNetherSky = true;
        this.config.overrideEndSky = true;
        // The nether and end overrides, left at their default colours, replace the sky colour of
        // their own dimensions.
        assertEquals(0xFF5F0000, sky(world(class_2874.class_12326.field_64385), player(20)).field_63097);
        assertEquals(0xFF181824, sky(world(class_2874.class_12326.field_64387), player(20)).field_63097);
    }

    /** Draws sky frames for about the given time, 20 a second, and gives the last sky colour. */
    private static int skyAfter(class_638 world, class_1657 player, long millis) throws InterruptedException {
        int color = sky(world, player).field_63097;
        // Sleeps 50 ms per step, so 500 ms means ten more frames after the first and 700 ms means
        // fourteen.
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            color = sky(world, player).field_63097;
        }
        return color;
    }

    @Test
    void lowHealthTintFadesInAndOutOverTheConfiguredTimes() throws InterruptedException {
        this.config.healthAwarenessEnabled = true;
        this.config.healthAwarenessThresholdHp = 4;
        this.config.healthAwarenessSkyColor = 0xFF0000;
        this.config.healthAwarenessFadeInSeconds = 1;
        this.config.healthAwarenessFadeOutSeconds = 2;
        class_638 world = world(OVERWORLD);
        // Health 4 equals the threshold, which counts as low health.
        class_1657 player = player(4);

        // After about 0.5 s of a 1 s fade-in the sky is not yet full red; after about 1.2 s in all
        // it is.
        assertNotEquals(0xFFFF0000, skyAfter(world, player, 500));
        assertEquals(0xFFFF0000, skyAfter(world, player, 700));
        // Health 5 is above the threshold, so the tint fades out: not yet back to vanilla after
        // 1.5 s of the 2 s fade, and back after 2.2 s.
        player.method_6033(5);
        assertNotEquals(0xFF78A7FF, skyAfter(world, player, 1500));
        assertEquals(0xFF78A7FF, skyAfter(world, player, 700));
    }

    @Test
    void skyGradientDrawnIsTheGradientColourScaledByBrightness() {
        this.config.overworldSkyGradient = true;
        this.config.overworldSkyGradientColor = 0x204060;
        this.config.skyGradientIterativeValueOverrider = 32;
        class_12076 state = new class_12076();
        state.field_63095 = 0x80FFFFFF;
        class_9975 skyRendering = new class_9975();

        // The hook picks the dimension from the client's world, not from an argument, so the world
        // is set on the client before each draw.
        this.client.field_1687 = world(OVERWORLD);
        this.client.field_1769.method_62215(null, state, skyRendering);
        // With an iterative value of 32, 0x204060 doubles channel by channel to 0x4080C0. The
        // alpha 0x80 comes from the state.
        assertEquals(0x804080C0, skyRendering.drawnGradientColor);
        this.client.field_1687 = world(class_2874.class_12326.field_64385);
        this.client.field_1769.method_62215(null, state, skyRendering);
        // In the nether the state's gradient is drawn unchanged.
        assertEquals(0x80FFFFFF, skyRendering.drawnGradientColor);
    }

    /**
     * Runs the fog setup and reads the first ten floats of its buffer, 4 bytes apart; floats 0 to
     * 3 hold the fog colour and the rest hold the distances.
     */
    private static float[] fog(class_638 world, class_1657 player) {
        class_758 fogRenderer = new class_758();
        fogRenderer.method_3211(new class_4184(player), 12, new class_9779(0.0F), 0.0F, world);
        float[] fog = new float[10];
        for (int i = 0; i < fog.length; i++) {
            fog[i] = fogRenderer.fogBuffer.getFloat(i * 4);
        }
        return fog;
    }

    @Test
    void fogColourFollowsTheSkyOptionsOfEachDimension() {
        this.config.overrideOverworldSky = true;
        this.config.overworldSkyColor = 0x336699;
        assertArrayEquals(new float[] {0.2F, 0.4F, 0.6F, 1.0F}, Arrays.copyOf(fog(world(OVERWORLD), player(20)), 4), 1e-6F);
        this.config.overworldSkyGradient = true;
        this.config.overworldSkyGradientColor = 0x996633;
        // With the gradient on, the fog takes the gradient colour 0x996633 instead of the sky
        // colour.
        assertArrayEquals(new float[] {0.6F, 0.4F, 0.2F, 1.0F}, Arrays.copyOf(fog(world(OVERWORLD), player(20)), 4), 1e-6F);

        class_638 nether = world(class_2874.class_12326.field_64385);
        float[] vanillaNether = Arrays.copyOf(fog(nether, player(20)), 4);
        this.config.overrideNetherSky = true;
        this.config.netherSkyColor = 0x663300;
        assertArrayEquals(new float[] {0.4F, 0.2F, 0.0F, 1.0F}, Arrays.copyOf(fog(nether, player(20)), 4), 1e-6F);
        this.config.overrideEndSky = true;
        this.config.endSkyColor = 0x003366;
        assertArrayEquals(new float[] {0.0F, 0.2F, 0.4F, 1.0F}, Arrays.copyOf(fog(world(class_2874.class_12326.field_64387), player(20)), 4), 1e-6F);
        this.config.modEnabled = false;
        // Switching the mod off restores the vanilla nether fog even though the nether override
        // stays on.
        assertArrayEquals(vanillaNether, Arrays.copyOf(fog(nether, player(20)), 4));
    }

    @Test
    void fogDistancesMoveByTheGradientHeightUnlessTheLowHealthTintIsActive() {
        class_638 world = world(OVERWORLD);
        // The player is set on the client as well as passed in by camera, so the hooks see one
        // player either way.
        this.client.field_1724 = player(20);
        float[] vanilla = fog(world, this.client.field_1724);
        this.config.overworldSkyGradient = true;
        this.config.skyGradientHeightOverrider = 10;
        float[] moved = fog(world, this.client.field_1724);
        // A gradient height of 10 moves floats 6 and 7 down by 10 and leaves float 5 as it was.
        assertEquals(vanilla[6] - 10.0F, moved[6], 1e-4F);
        assertEquals(vanilla[7] - 10.0F, moved[7], 1e-4F);
        assertEquals(vanilla[5], moved[5]);

        this.config.healthAwarenessEnabled = true;
        this.config.healthAwarenessThresholdHp = 4;
        // Health 3 is below the threshold of 4, so every distance, floats 4 to 9, returns to
        // vanilla despite the gradient.
        this.client.field_1724.method_6033(3);
        assertArrayEquals(Arrays.copyOfRange(vanilla, 4, 10), Arrays.copyOfRange(fog(world, this.client.field_1724), 4, 10));
    }

    @Test
    void cloudsAreDrawnInTheConfiguredColour() {
        class_761 worldRenderer = new class_761();
        worldRenderer.method_62204(new class_9909(), class_4063.field_18164, new class_243(0, 64, 0), 0L, 0.0F, 0xFFFFFFFF, 192.0F);
        // Without the override, the colour passed in is drawn as it is.
        assertEquals(0xFFFFFFFF, worldRenderer.drawnCloudColor);
        this.config.overrideCloudColor = true;
        this.config.cloudColor = 0x123456;
        worldRenderer.method_62204(new class_9909(), class_4063.field_18164, new class_243(0, 64, 0), 0L, 0.0F, 0xFFFFFFFF, 192.0F);
        // The configured colour is drawn with full alpha added.
        assertEquals(0xFF123456, worldRenderer.drawnCloudColor);
    }

    @Test
    void skyDarknessHeightIsTheConfiguredHeightWhileTheSkyIsOverridden() {
        class_638 world = world(OVERWORLD);
        // The default height is 63; it becomes the configured 100 while either the gradient or the
        // sky override is on.
        assertEquals(63.0, world.properties.method_28105(world));
        this.config.skyGradientHeightOverrider = 100;
        this.config.overworldSkyGradient = true;
        assertEquals(100.0, world.properties.method_28105(world));
        this.config.overworldSkyGradient = false;
        this.config.overrideOverworldSky = true;
        assertEquals(100.0, world.properties.method_28105(world));
    }

    @Test
    void everyMixinOfThePackageIsConfiguredAndApplied() throws Exception {
        Set<String> inPackage = new TreeSet<>();
        // Lists the class files of the mixin package on every classpath root, skipping nested
        // classes, to name each mixin; each root must be a directory, since File(URI) takes only
        // file URLs.
        for (URL folder : Collections.list(getClass().getClassLoader().getResources("jaltavik/mixin/client"))) {
            for (String file : new File(folder.toURI()).list()) {
                if (file.endsWith(".class") && !file.contains("$")) {
                    inPackage.add("jaltavik.mixin.client." + file.replace(".class", ""));
                }
            }
        }
        Set<String> configured = new TreeSet<>();
        try (InputStreamReader reader = new InputStreamReader(getClass().getClassLoader().getResourceAsStream("ambience_v3.mixins.json"), StandardCharsets.UTF_8)) {
            // The mixin config names its client mixins relative to the package, so the package
            // prefix is added to compare full names.
            for (JsonElement name : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("client")) {
                configured.add("jaltavik.mixin.client." + name.getAsString());
            }
        }
        Set<String> applied = new TreeSet<>();
        // MixinMerged marks each method a mixin merged into a class and names that mixin; a mixin
        // aimed at a class missing from this list would never count as applied.
        for (Class<?> target : List.of(class_1163.class, class_324.class, class_778.class, class_853.class, class_638.class, class_638.class_5271.class,
            class_775.class, class_758.class, class_4603.class, class_9975.class, class_7764.class, class_761.class, class_1937.class)) {
            for (Method method : target.getDeclaredMethods()) {
                MixinMerged merged = method.getAnnotation(MixinMerged.class);
                if (merged != null) {
                    applied.add(merged.mixin());
                }
            }
        }
        // Fourteen mixins, and all three sets must be equal.
        assertEquals(14, inPackage.size());
        assertEquals(inPackage, configured);
        assertEquals(inPackage, applied);
    }
}
