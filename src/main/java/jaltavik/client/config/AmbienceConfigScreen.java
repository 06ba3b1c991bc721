/*
 * Builds the client's configuration screen with YetAnotherConfigLib, binding every option straight
 * to fields of the AmbienceConfig object returned by AmbienceConfigManager.get(), with reset
 * values read from a separate defaults object. Each dependent option is built first and then
 * referenced by the listener of the tick box that gates it, so availability follows the pending
 * tick state before anything is saved. Most listeners also call
 * AmbienceV3Client.refreshWorldColors(true) so a change shows at once. The private helpers produce
 * tick boxes, range-limited integer fields and alpha-free colour pickers backed by packed RGB
 * ints. On save the config is persisted and colours refreshed, and a client resource reload runs
 * only when texture-baked tints differ from the last snapshot.
 */
package jaltavik.client.config;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerFieldControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import java.awt.Color;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

import jaltavik.client.AmbienceV3Client;
import jaltavik.client.GrassTextureNeutralizer;

/**
 * Marked client-only through Fabric's Environment annotation; a final holder whose only entry
 * point is the static create factory.
 */
@Environment(EnvType.CLIENT)
public final class AmbienceConfigScreen {
    /**
     * Never instantiated; all work happens in static methods.
     */
    private AmbienceConfigScreen() {
    }

    /**
     * Reads the config afresh on every call, so each opened screen starts from the current values
     * and takes new snapshots; the result is generated with parent as its parent screen.
     */
    public static class_437 create(class_437 parent) {
        // Every binding below reads and writes this same object, and the save handler reads it
        // again after YACL has applied the pending values through the setters.
        AmbienceConfig config = AmbienceConfigManager.get();
        // Used only as each option's reset value; nothing here writes to it.
        AmbienceConfig defaults = AmbienceConfigManager.defaults();
        // The texture settings when the screen opened, taken anew at each save as the screen stays open
        List<?>[] initialTextureNeutralization = {GrassTextureNeutralizer.neutralizedTextures(config)};
        // One-element arrays so the save lambda can replace the snapshot; a plain local captured
        // by a lambda must be effectively final and could not be reassigned inside it.
        int[] initialLavaColor = {config.lavaColor};
        // Fire colour snapshot, compared at save the same way as lava to decide whether a resource
        // reload is needed.
        int[] initialFireColor = {config.fireColor};

        // Accepts 0 to 23999 and starts greyed out unless Override Time was on at opening; it must
        // exist before its toggle because that toggle's listener refers to it.
        Option<Integer> timeOption = integerOption(
            "Time",
            "Override the time.",
            defaults.time,
            0,
            23999,
            () -> config.time,
            value -> config.time = value
        ).available(config.overrideTime).build();

        // The listener reacts to the pending value, so ticking the box unlocks the time field
        // immediately, before the change is applied.
        Option<Boolean> overrideTimeOption = booleanOption(
            "Override Time",
            "Override the time.",
            defaults.overrideTime,
            () -> config.overrideTime,
            value -> config.overrideTime = value
        ).listener((option, value) -> timeOption.setAvailable(value)).build();

        // Starting availability comes from the stored override flag; after that only the Override
        // Overworld Sky listener changes it.
        Option<Color> overworldSkyColorOption = colorOption(
            "Overworld Sky Color",
            "Color of the overworld sky.",
            defaults.overworldSkyColor,
            () -> config.overworldSkyColor,
            value -> config.overworldSkyColor = value
        ).available(config.overrideOverworldSky).build();

        // Shares the Override Overworld Sky gate, and any change triggers a world colour refresh
        // straight away.
        Option<Boolean> rainbowOverworldSkyOption = booleanOption(
            "Rainbow Overworld Sky",
            "Cycle the overworld sky through rainbow colors.",
            defaults.rainbowOverworldSky,
            () -> config.rainbowOverworldSky,
            value -> config.rainbowOverworldSky = value
        ).available(config.overrideOverworldSky)
            .listener((option, value) -> AmbienceV3Client.refreshWorldColors(true))
            .build();

        // Gated by Overworld Sky Gradient, not by Override Overworld Sky, so either feature can be
        // turned on without the other.
        Option<Color> overworldSkyGradientColorOption = colorOption(
            "Overworld Sky Gradient Color",
            "Color of the overworld sky gradient.",
            defaults.overworldSkyGradientColor,
            () -> config.overworldSkyGradientColor,
            value -> config.overworldSkyGradientColor = value
        ).available(config.overworldSkyGradient).build();

        // Only the Override Nether Sky listener changes this option's availability after opening.
        Option<Color> netherSkyColorOption = colorOption(
            "Nether Sky Color",
            "Color of the nether sky.",
            defaults.netherSkyColor,
            () -> config.netherSkyColor,
            value -> config.netherSkyColor = value
        ).available(config.overrideNetherSky).build();

        // Only the Override End Sky listener changes this option's availability after opening.
        Option<Color> endSkyColorOption = colorOption(
            "End Sky Color",
            "Color of the end sky.",
            defaults.endSkyColor,
            () -> config.endSkyColor,
            value -> config.endSkyColor = value
        ).available(config.overrideEndSky).build();

        // Range 0 to 512; enabled when either the sky override or the gradient is on, the same
        // rule updateSkyGradientAvailability applies once the toggles change.
        Option<Integer> skyGradientHeightOption = integerOption(
            "Sky Gradient Height Overrider",
            "Override sky darkness height.",
            defaults.skyGradientHeightOverrider,
            0,
            512,
            () -> config.skyGradientHeightOverrider,
            value -> config.skyGradientHeightOverrider = value
        ).available(config.overrideOverworldSky || config.overworldSkyGradient).build();

        // Lower bound is 1 rather than 0, so this field can never hold zero; upper bound 512.
        Option<Integer> skyGradientIterationOption = integerOption(
            "Sky Gradient Iterative Value Overrider (Brightness)",
            "Override the brightness of the sky gradient.",
            defaults.skyGradientIterativeValueOverrider,
            1,
            512,
            () -> config.skyGradientIterativeValueOverrider,
            value -> config.skyGradientIterativeValueOverrider = value
        ).available(config.overrideOverworldSky || config.overworldSkyGradient).build();

        // Derives the rule from the two colour options' availability instead of the config fields,
        // which still hold the old values until save. Example: override off and gradient on leaves
        // the gradient colour available, so both numeric fields stay enabled.
        Runnable updateSkyGradientAvailability = () -> {
            // The two colour options' availability follows the pending Override Overworld Sky and Overworld Sky Gradient values
            boolean available = overworldSkyColorOption.available() || overworldSkyGradientColorOption.available();
            // Height and brightness fields always share one availability value.
            skyGradientHeightOption.setAvailable(available);
            skyGradientIterationOption.setAvailable(available);
        };

        // Its listener gates three dependent options and refreshes colours on every tick change.
        Option<Boolean> overrideOverworldSkyOption = booleanOption(
            "Override Overworld Sky",
            "Enable custom overworld sky color.",
            defaults.overrideOverworldSky,
            () -> config.overrideOverworldSky,
            value -> config.overrideOverworldSky = value
        ).listener((option, value) -> {
            // These two must be set before the availability runnable runs, because it reads them;
            // the other order would compute from the previous state.
            overworldSkyColorOption.setAvailable(value);
            rainbowOverworldSkyOption.setAvailable(value);
            // Re-evaluates the shared gradient fields now that the sky colour option's
            // availability has changed.
            updateSkyGradientAvailability.run();
            // Applies the new override state to the world without waiting for save.
            AmbienceV3Client.refreshWorldColors(true);
        }).build();

        // Second input to the shared gradient rule, alongside Override Overworld Sky.
        Option<Boolean> overworldSkyGradientOption = booleanOption(
            "Overworld Sky Gradient",
            "Enable custom overworld sky gradient color.",
            defaults.overworldSkyGradient,
            () -> config.overworldSkyGradient,
            value -> config.overworldSkyGradient = value
        ).listener((option, value) -> {
            // Set first so the runnable below sees the new gradient colour availability.
            overworldSkyGradientColorOption.setAvailable(value);
            // With override on, turning the gradient off still leaves both numeric fields
            // available.
            updateSkyGradientAvailability.run();
        }).build();

        // Unlike the overworld toggle, this listener only changes availability and does not
        // refresh colours.
        Option<Boolean> overrideNetherSkyOption = booleanOption(
            "Override Nether Sky",
            "Enable custom nether sky color.",
            defaults.overrideNetherSky,
            () -> config.overrideNetherSky,
            value -> config.overrideNetherSky = value
        ).listener((option, value) -> netherSkyColorOption.setAvailable(value)).build();

        // Changes availability only, with no colour refresh, like the nether toggle.
        Option<Boolean> overrideEndSkyOption = booleanOption(
            "Override End Sky",
            "Enable custom end sky color.",
            defaults.overrideEndSky,
            () -> config.overrideEndSky,
            value -> config.overrideEndSky = value
        ).listener((option, value) -> endSkyColorOption.setAvailable(value)).build();

        // Greyed out unless cloud override was on at opening; its toggle below changes that
        // afterwards.
        Option<Color> cloudColorOption = colorOption(
            "Cloud Color",
            "Color of the clouds.",
            defaults.cloudColor,
            () -> config.cloudColor,
            value -> config.cloudColor = value
        ).available(config.overrideCloudColor).build();

        // Availability only; cloud changes take effect through the save handler's refresh.
        Option<Boolean> overrideCloudColorOption = booleanOption(
            "Override Cloud Color",
            "Enable custom cloud color.",
            defaults.overrideCloudColor,
            () -> config.overrideCloudColor,
            value -> config.overrideCloudColor = value
        ).listener((option, value) -> cloudColorOption.setAvailable(value)).build();

        // Each colour pick refreshes world colours at once, while the option is enabled.
        Option<Color> waterColorOption = colorOption(
            "Water Color",
            "Color of the water.",
            defaults.waterColor,
            () -> config.waterColor,
            value -> config.waterColor = value
        ).available(config.customWaterEnabled)
            .listener((option, value) -> AmbienceV3Client.refreshWorldColors(true))
            .build();

        // Turning custom water on or off both gates the colour and refreshes the world
        // immediately.
        Option<Boolean> customWaterEnabledOption = booleanOption(
            "Custom Water Enabled",
            "Enable custom water coloring.",
            defaults.customWaterEnabled,
            () -> config.customWaterEnabled,
            value -> config.customWaterEnabled = value
        ).listener((option, value) -> {
            // Gating happens before the refresh so the screen state is consistent when colours
            // update.
            waterColorOption.setAvailable(value);
            AmbienceV3Client.refreshWorldColors(true);
        }).build();

        // Changes here are also compared at save against the lava snapshot, since this tint needs
        // a resource reload to show fully.
        Option<Color> lavaColorOption = colorOption(
            "Lava Color",
            "Color of the lava.",
            defaults.lavaColor,
            () -> config.lavaColor,
            value -> config.lavaColor = value
        ).available(config.customLavaEnabled)
            .listener((option, value) -> AmbienceV3Client.refreshWorldColors(true))
            .build();

        // Toggling this alone does not count as a lava tint change at save; only a colour
        // difference while it is on does.
        Option<Boolean> customLavaEnabledOption = booleanOption(
            "Custom Lava Enabled",
            "Enable custom lava coloring.",
            defaults.customLavaEnabled,
            () -> config.customLavaEnabled,
            value -> config.customLavaEnabled = value
        ).listener((option, value) -> {
            // Same gate-then-refresh order as the other colour toggles.
            lavaColorOption.setAvailable(value);
            AmbienceV3Client.refreshWorldColors(true);
        }).build();

        // Its value is compared at save against the fire snapshot, like lava.
        Option<Color> fireColorOption = colorOption(
            "Fire Color",
            "Color of the fire.",
            defaults.fireColor,
            () -> config.fireColor,
            value -> config.fireColor = value
        ).available(config.overrideFireColor)
            .listener((option, value) -> AmbienceV3Client.refreshWorldColors(true))
            .build();

        // The fire tint check at save requires this flag to be on.
        Option<Boolean> overrideFireColorOption = booleanOption(
            "Override Fire Color",
            "Enable custom fire color.",
            defaults.overrideFireColor,
            () -> config.overrideFireColor,
            value -> config.overrideFireColor = value
        ).listener((option, value) -> {
            // Gates the colour, then refreshes the world with the pending state.
            fireColorOption.setAvailable(value);
            AmbienceV3Client.refreshWorldColors(true);
        }).build();

        // Leaf colour, refreshed immediately on each change while enabled.
        Option<Color> leaveColorOption = colorOption(
            "Leave Color",
            "Color of leaves.",
            defaults.leaveColor,
            () -> config.leaveColor,
            value -> config.leaveColor = value
        ).available(config.overrideLeaveColor)
            .listener((option, value) -> AmbienceV3Client.refreshWorldColors(true))
            .build();

        // Gates the leaf colour and refreshes world colours.
        Option<Boolean> overrideLeaveColorOption = booleanOption(
            "Override Leave Color",
            "Enable custom leave color.",
            defaults.overrideLeaveColor,
            () -> config.overrideLeaveColor,
            value -> config.overrideLeaveColor = value
        ).listener((option, value) -> {
            // Availability first, then refresh, as in the other toggles.
            leaveColorOption.setAvailable(value);
            AmbienceV3Client.refreshWorldColors(true);
        }).build();

        // Grass block colour, refreshed immediately on change while its override is on.
        Option<Color> grassBlockColorOption = colorOption(
            "Grass Block Color",
            "Color of grass blocks.",
            defaults.grassBlockColor,
            () -> config.grassBlockColor,
            value -> config.grassBlockColor = value
        ).available(config.overrideGrassBlockColor)
            .listener((option, value) -> AmbienceV3Client.refreshWorldColors(true))
            .build();

        // Gates the grass block colour and refreshes world colours.
        Option<Boolean> overrideGrassBlockColorOption = booleanOption(
            "Override Grass Block Color",
            "Enable custom grass block color.",
            defaults.overrideGrassBlockColor,
            () -> config.overrideGrassBlockColor,
            value -> config.overrideGrassBlockColor = value
        ).listener((option, value) -> {
            // Availability first, then refresh.
            grassBlockColorOption.setAvailable(value);
            AmbienceV3Client.refreshWorldColors(true);
        }).build();

        // Short grass colour, refreshed immediately on change while its override is on.
        Option<Color> shortGrassColorOption = colorOption(
            "Short Grass Color",
            "Color of short grass.",
            defaults.shortGrassColor,
            () -> config.shortGrassColor,
            value -> config.shortGrassColor = value
        ).available(config.overrideShortGrassColor)
            .listener((option, value) -> AmbienceV3Client.refreshWorldColors(true))
            .build();

        // Gates the short grass colour and refreshes world colours.
        Option<Boolean> overrideShortGrassColorOption = booleanOption(
            "Override Short Grass Color",
            "Enable custom short grass color.",
            defaults.overrideShortGrassColor,
            () -> config.overrideShortGrassColor,
            value -> config.overrideShortGrassColor = value
        ).listener((option, value) -> {
            // Availability first, then refresh.
            shortGrassColorOption.setAvailable(value);
            AmbienceV3Client.refreshWorldColors(true);
        }).build();

        // Tall grass colour, refreshed immediately on change while its override is on.
        Option<Color> tallGrassColorOption = colorOption(
            "Tall Grass Color",
            "Color of the grass.",
            defaults.tallGrassColor,
            () -> config.tallGrassColor,
            value -> config.tallGrassColor = value
        ).available(config.overrideTallGrassColor)
            .listener((option, value) -> AmbienceV3Client.refreshWorldColors(true))
            .build();

        // Gates the tall grass colour and refreshes world colours.
        Option<Boolean> overrideTallGrassColorOption = booleanOption(
            "Override Tall Grass Color",
            "Enable custom tall grass color.",
            defaults.overrideTallGrassColor,
            () -> config.overrideTallGrassColor,
            value -> config.overrideTallGrassColor = value
        ).listener((option, value) -> {
            // Availability first, then refresh.
            tallGrassColorOption.setAvailable(value);
            AmbienceV3Client.refreshWorldColors(true);
        }).build();

        // Master toggle; it gates no other option, but it is part of the lava and fire checks at
        // save.
        Option<Boolean> modEnabledOption = booleanOption(
            "Ambience Mod Enabled",
            "Master toggle for Ambience V3.",
            defaults.modEnabled,
            () -> config.modEnabled,
            value -> config.modEnabled = value
        ).listener((option, value) -> AmbienceV3Client.refreshWorldColors(true)).build();

        // First of four health-awareness options, all gated by the single Enabled toggle below.
        Option<Color> healthAwarenessSkyColorOption = colorOption(
            "Sky Color",
            "Sky color applied when health is at or below threshold.",
            defaults.healthAwarenessSkyColor,
            () -> config.healthAwarenessSkyColor,
            value -> config.healthAwarenessSkyColor = value
        ).available(config.healthAwarenessEnabled)
            .listener((option, value) -> AmbienceV3Client.refreshWorldColors(true))
            .build();

        // Accepts 1 to 2048, so a threshold of zero can never be entered.
        Option<Integer> healthAwarenessThresholdHpOption = integerOption(
            "Health Threshold (HP)",
            "Applies when current health is this value or lower. Uses HP, not hearts.",
            defaults.healthAwarenessThresholdHp,
            1,
            2048,
            () -> config.healthAwarenessThresholdHp,
            value -> config.healthAwarenessThresholdHp = value
        ).available(config.healthAwarenessEnabled)
            .listener((option, value) -> AmbienceV3Client.refreshWorldColors(true))
            .build();

        // 0 to 3600 seconds; zero is allowed.
        Option<Integer> healthAwarenessFadeInSecondsOption = integerOption(
            "Transition Time Fade In (Seconds)",
            "Time to transition from normal sky to health-awareness sky.",
            defaults.healthAwarenessFadeInSeconds,
            0,
            3600,
            () -> config.healthAwarenessFadeInSeconds,
            value -> config.healthAwarenessFadeInSeconds = value
        ).available(config.healthAwarenessEnabled)
            .listener((option, value) -> AmbienceV3Client.refreshWorldColors(true))
            .build();

        // Same 0 to 3600 second range as the fade-in.
        Option<Integer> healthAwarenessFadeOutSecondsOption = integerOption(
            "Transition Time Fade Out (Seconds)",
            "Time to transition back to normal sky after health recovers.",
            defaults.healthAwarenessFadeOutSeconds,
            0,
            3600,
            () -> config.healthAwarenessFadeOutSeconds,
            value -> config.healthAwarenessFadeOutSeconds = value
        ).available(config.healthAwarenessEnabled)
            .listener((option, value) -> AmbienceV3Client.refreshWorldColors(true))
            .build();

        // One listener drives the availability of all four health-awareness options.
        Option<Boolean> healthAwarenessEnabledOption = booleanOption(
            "Enabled",
            "Enable health-based sky color awareness.",
            defaults.healthAwarenessEnabled,
            () -> config.healthAwarenessEnabled,
            value -> config.healthAwarenessEnabled = value
        ).listener((option, value) -> {
            // All four receive the same value, so they are always enabled or disabled together.
            healthAwarenessSkyColorOption.setAvailable(value);
            healthAwarenessThresholdHpOption.setAvailable(value);
            healthAwarenessFadeInSecondsOption.setAvailable(value);
            healthAwarenessFadeOutSecondsOption.setAvailable(value);
            // Refresh comes after the gating, as in the other toggles.
            AmbienceV3Client.refreshWorldColors(true);
        }).build();

        // The order of option calls sets the on-screen order; each toggle sits directly above the
        // option it controls.
        ConfigCategory generalCategory = ConfigCategory.createBuilder()
            .name(class_2561.method_43470("General"))
            .group(OptionGroup.createBuilder()
                .name(class_2561.method_43470("General"))
                .option(modEnabledOption)
                .option(overrideTimeOption)
                .option(timeOption)
                .build())
            .build();

        // Six groups; the sky group lists the overworld options first, then nether and end, then
        // the two shared gradient fields.
        ConfigCategory ambienceCategory = ConfigCategory.createBuilder()
            .name(class_2561.method_43470("Ambience"))
            .group(OptionGroup.createBuilder()
                .name(class_2561.method_43470("Sky"))
                .option(overrideOverworldSkyOption)
                .option(overworldSkyColorOption)
                .option(rainbowOverworldSkyOption)
                .option(overworldSkyGradientOption)
                .option(overworldSkyGradientColorOption)
                .option(overrideNetherSkyOption)
                .option(netherSkyColorOption)
                .option(overrideEndSkyOption)
                .option(endSkyColorOption)
                .option(skyGradientHeightOption)
                .option(skyGradientIterationOption)
                .build())
            .group(OptionGroup.createBuilder()
                .name(class_2561.method_43470("Clouds"))
                .option(overrideCloudColorOption)
                .option(cloudColorOption)
                .build())
            .group(OptionGroup.createBuilder()
                .name(class_2561.method_43470("Water"))
                .option(customWaterEnabledOption)
                .option(waterColorOption)
                .build())
            .group(OptionGroup.createBuilder()
                .name(class_2561.method_43470("Lava"))
                .option(customLavaEnabledOption)
                .option(lavaColorOption)
                .build())
            .group(OptionGroup.createBuilder()
                .name(class_2561.method_43470("Fire"))
                .option(overrideFireColorOption)
                .option(fireColorOption)
                .build())
            .group(OptionGroup.createBuilder()
                .name(class_2561.method_43470("Foliage"))
                .option(overrideLeaveColorOption)
                .option(leaveColorOption)
                .option(overrideGrassBlockColorOption)
                .option(grassBlockColorOption)
                .option(overrideShortGrassColorOption)
                .option(shortGrassColorOption)
                .option(overrideTallGrassColorOption)
                .option(tallGrassColorOption)
                .build())
            .build();

        // Holds only the health-awareness group, with its toggle first.
        ConfigCategory ambienceV3Category = ConfigCategory.createBuilder()
            .name(class_2561.method_43470("Ambience V3"))
            .group(OptionGroup.createBuilder()
                .name(class_2561.method_43470("Health Awareness"))
                .option(healthAwarenessEnabledOption)
                .option(healthAwarenessSkyColorOption)
                .option(healthAwarenessThresholdHpOption)
                .option(healthAwarenessFadeInSecondsOption)
                .option(healthAwarenessFadeOutSecondsOption)
                .build())
            .build();

        // Categories appear as tabs in the order they are added.
        return YetAnotherConfigLib.createBuilder()
            .title(class_2561.method_43470("Ambience V3"))
            .category(generalCategory)
            .category(ambienceCategory)
            .category(ambienceV3Category)
            .save(() -> {
                // Persist first, then refresh colours from the values YACL has just applied.
                AmbienceConfigManager.save();
                AmbienceV3Client.refreshWorldColors(true);
                // The null check skips the call when field_1769 is not set, and the rest of the
                // save still runs.
                class_310 client = class_310.method_1551();
                if (client.field_1769 != null) {
                    client.field_1769.method_3279();
                }

                // Recomputed from the applied config and compared by List.equals, element by
                // element: the same length and the same Boolean at each index count as unchanged.
                List<Boolean> textureNeutralization = GrassTextureNeutralizer.neutralizedTextures(config);
                boolean textureNeutralizationChanged = !initialTextureNeutralization[0].equals(textureNeutralization);
                // Counts only when the mod and custom lava are both on and the colour differs.
                // Example: lava colour edited while custom lava is off gives false and no reload.
                boolean lavaTintChanged = config.modEnabled
                    && config.customLavaEnabled
                    && initialLavaColor[0] != config.lavaColor;
                // Same rule for fire, gated by the master toggle and Override Fire Color.
                boolean fireTintChanged = config.modEnabled
                    && config.overrideFireColor
                    && initialFireColor[0] != config.fireColor;
                // Snapshots advance on every save, whether or not a reload follows, so the next
                // save compares against these values.
                initialTextureNeutralization[0] = textureNeutralization;
                initialLavaColor[0] = config.lavaColor;
                initialFireColor[0] = config.fireColor;

                // Tints baked into textures only update after a resource reload
                if (textureNeutralizationChanged || lavaTintChanged || fireTintChanged) {
                    // The three checks are combined into one reload, so changing several tints at
                    // once still triggers only one.
                    AmbienceV3Client.reloadClientResources();
                }
            })
            .build()
            .generateScreen(parent);
    }

    /**
     * Tick box backed by the given getter and setter; the default is used by YACL's reset.
     */
    private static Option.Builder<Boolean> booleanOption(
        String name,
        String description,
        boolean defaultValue,
        Supplier<Boolean> getter,
        Consumer<Boolean> setter
    ) {
        // Name and description become the label and tooltip text.
        return Option.<Boolean>createBuilder()
            .name(class_2561.method_43470(name))
            .description(OptionDescription.of(class_2561.method_43470(description)))
            .binding(defaultValue, getter, setter)
            .controller(TickBoxControllerBuilder::create);
    }

    /**
     * Integer text field limited to min through max, both ends inclusive.
     */
    private static Option.Builder<Integer> integerOption(
        String name,
        String description,
        int defaultValue,
        int min,
        int max,
        Supplier<Integer> getter,
        Consumer<Integer> setter
    ) {
        // The min and max captured here are fixed when the option is built.
        return Option.<Integer>createBuilder()
            .name(class_2561.method_43470(name))
            .description(OptionDescription.of(class_2561.method_43470(description)))
            .binding(defaultValue, getter, setter)
            .controller(option -> IntegerFieldControllerBuilder.create(option).range(min, max));
    }

    /**
     * Colours live in the config as packed RGB ints and are wrapped in java.awt.Color only for the
     * picker.
     */
    private static Option.Builder<Color> colorOption(
        String name,
        String description,
        int defaultColor,
        Supplier<Integer> getter,
        Consumer<Integer> setter
    ) {
        // new Color(int, false) ignores the top byte, and getRGB returns alpha 0xFF, which the
        // mask strips: 0x3366CC becomes 0xFF3366CC, then back to 0x3366CC.
        return Option.<Color>createBuilder()
            .name(class_2561.method_43470(name))
            .description(OptionDescription.of(class_2561.method_43470(description)))
            .binding(new Color(defaultColor, false), () -> new Color(getter.get(), false), color -> setter.accept(color.getRGB() & 0xFFFFFF))
            .controller(option -> ColorControllerBuilder.create(option).allowAlpha(false));
    }
}
