// Stand-in for Minecraft's client main (net.minecraft.client.main.Main): a game session on the console.
// It starts the mod's entrypoints as Fabric Loader does, loads resources, opens the title screen and
// then plays the player's part, one command a line from standard input.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1163;
import net.minecraft.class_12076;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4063;
import net.minecraft.class_4184;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_758;
import net.minecraft.class_775;
import net.minecraft.class_777;
import net.minecraft.class_778;
import net.minecraft.class_7923;
import net.minecraft.class_853;
import net.minecraft.class_9779;
import net.minecraft.class_9909;
import net.minecraft.class_9975;

public final class Main {
    private static final class_2248[] COLOURED_BLOCKS = {
        class_2246.field_10219, class_2246.field_10479, class_2246.field_10214, class_2246.field_10503,
        class_7923.field_41175.method_63535(class_2960.method_60656("pale_oak_leaves")), class_2246.field_10382,
        class_2246.field_10164, class_2246.field_10036
    };

    private final class_310 client = class_310.method_1551();
    private final class_9975 skyRendering = new class_9975();
    private final class_758 fogRenderer = new class_758();

    private Main() {
    }

    /** What the game and Fabric Loader do before the player can act: entrypoints, resources, title screen, a first tick. */
    public static class_310 start() {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        class_310 client = class_310.method_1551();
        client.method_1521();
        client.method_1507(new class_442());
        client.tick();
        return client;
    }

    public static void main(String[] args) throws Exception {
        // Command-line arguments are ignored, whereas Minecraft's client main parses options such
        // as the username and game directory.
        start();
        Main session = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("Stand-in game session. Commands: screen, press LABEL, esc, wait SECONDS, config, set NAME=VALUE, join DIMENSION X Z HEALTH, health HP, frame, quit");
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            if (!line.isBlank()) {
                System.out.println("> " + line.trim());
                try {
                    session.run(line.trim().split("\\s+", 2));
                } catch (RuntimeException exception) {
                    System.out.println("Not understood: " + exception.getMessage());
                }
            }
        }
    }

    private void run(String[] command) throws InterruptedException {
        String argument = command.length > 1 ? command[1] : "";
        switch (command[0]) {
            case "screen" -> this.printScreen();
            case "press" -> this.press(argument);
            case "esc" -> {
                if (this.client.field_1755 != null) {
                    this.client.field_1755.pressEscape();
                }
                this.printScreen();
            }
            case "wait" -> {
                long frames = Math.round(Double.parseDouble(argument) * 20);
                for (long frame = 0; frame < frames; frame++) {
                    this.client.tick();
                    this.drawFrame(false);
                    Thread.sleep(50L);
                }
                this.printScreen();
            }
            case "config" -> {
                if (this.client.field_1687 == null && !(this.client.field_1755 instanceof class_442)) {
                    System.out.println("The config opens from the title screen or in a world.");
                    return;
                }
                ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
                this.client.method_1507(modMenu.getModConfigScreenFactory().create(this.client.field_1755));
                this.printScreen();
            }
            case "set" -> this.set(argument);
            case "join" -> this.join(argument.split("\\s+"));
            case "health" -> {
                if (this.client.field_1724 == null) {
                    System.out.println("No player: join a world first.");
                    return;
                }
                this.client.field_1724.method_6033(Float.parseFloat(argument));
                System.out.println("Health: " + this.client.field_1724.method_6032());
            }
            case "frame" -> this.drawFrame(true);
            default -> System.out.println("Unknown command: " + command[0]);
        }
    }

    private void printScreen() {
        class_437 screen = this.client.field_1755;
        if (screen == null) {
            System.out.println("No screen: in the world.");
            return;
        }
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0.0F);
        System.out.println("Screen: " + screen.getTitle().getString());
        context.texts.forEach(text -> System.out.println("  " + text));
    }

    private void press(String label) {
        class_437 screen = this.client.field_1755;
        class_4185 button = screen == null || label.isEmpty() ? null
            : screen.getButtons().stream().filter(b -> b.getMessage().getString().startsWith(label)).findFirst().orElse(null);
        if (button == null) {
            System.out.println("No button starts with '" + label + "'.");
            return;
        }
        button.press();
        this.printScreen();
    }

    @SuppressWarnings("unchecked")
    private void set(String assignment) {
        int equals = assignment.indexOf('=');
        Option<Object> option = this.client.field_1755 instanceof YACLScreen screen && equals > 0
            ? (Option<Object>) screen.option(assignment.substring(0, equals).trim()) : null;
        if (option == null) {
            System.out.println("No such option on this screen: " + assignment);
            return;
        }
        String text = assignment.substring(equals + 1).trim();
        Object current = option.pendingValue();
        Object value = current instanceof Boolean ? Boolean.valueOf(text)
            : current instanceof Integer ? (Object) Integer.valueOf(text) : new Color(Integer.parseInt(text.replace("#", ""), 16));
        System.out.println(option.requestSet(value) ? "Set." : "Refused: the option is unavailable or the value is off its range.");
    }

    private void join(String[] args) {
        if (!(this.client.field_1755 instanceof class_442) || args.length != 4) {
            System.out.println("join DIMENSION X Z HEALTH, from the title screen only.");
            return;
        }
        class_2874.class_12326 skybox = switch (args[0]) {
            case "overworld" -> class_2874.class_12326.field_64386;
            case "the_nether" -> class_2874.class_12326.field_64385;
            case "the_end" -> class_2874.class_12326.field_64387;
            default -> throw new IllegalArgumentException("unknown dimension " + args[0]);
        };
        class_638 world = new class_638(new class_2874(skybox), 6000L);
        class_1657 player = new class_1657();
        player.method_5814(Double.parseDouble(args[1]), 64.0, Double.parseDouble(args[2]));
        player.method_6033(Float.parseFloat(args[3]));
        for (int i = 0; i < COLOURED_BLOCKS.length; i++) {
            world.method_8501(blockPos(player, i), COLOURED_BLOCKS[i].method_9564());
        }
        this.client.joinWorld(world, player);
        System.out.println("Joined " + args[0] + " at " + player.method_31477() + " " + player.method_31479() + " with health " + player.method_6032());
    }

    /** Where the block of each coloured kind stands: in a row east of the player. */
    private static class_2338 blockPos(class_1657 player, int index) {
        return new class_2338(player.method_31477() + 1 + index, 64, player.method_31479());
    }

    /** One frame of the game's renderer; prints what each renderer got when asked. */
    private void drawFrame(boolean print) {
        class_638 world = this.client.field_1687;
        if (world == null) {
            if (print) {
                System.out.println("No world: join one first.");
            }
            return;
        }
        class_4184 camera = new class_4184(this.client.field_1724);
        class_12076 sky = new class_12076();
        this.skyRendering.method_74926(world, 0.0F, camera, sky);
        this.client.field_1769.method_62215(null, sky, this.skyRendering);
        // The view distance is fixed at 12 chunks here, while the game passes the player's clamped
        // render distance setting.
        this.fogRenderer.method_3211(camera, 12, new class_9779(0.0F), 0.0F, world);
        // The cloud colour is a fixed value here; the game passes the world's cloud colour for the
        // current tick delta.
        this.client.field_1769.method_62204(new class_9909(), class_4063.field_18164, new class_243(0, 64, 0), 0L, 0.0F, 0xFFFFFFFF, 192.0F);
        if (!print) {
            return;
        }
        ByteBuffer fog = this.fogRenderer.fogBuffer;
        System.out.println("time of day: " + world.method_8532());
        System.out.printf("sky: %s  gradient: %s  gradient drawn: %s%n", argb(sky.field_63097), argb(sky.field_63095), argb(this.skyRendering.drawnGradientColor));
        System.out.printf("fog colour: %.3f %.3f %.3f  distances: %.1f %.1f %.1f %.1f %.1f %.1f%n", fog.getFloat(0), fog.getFloat(4), fog.getFloat(8),
            fog.getFloat(16), fog.getFloat(20), fog.getFloat(24), fog.getFloat(28), fog.getFloat(32), fog.getFloat(36));
        System.out.println("sky darkness height: " + world.properties.method_28105(world));
        System.out.println("cloud colour: " + argb(this.client.field_1769.drawnCloudColor));
        class_853 region = new class_853(world);
        for (int i = 0; i < 6; i++) {
            class_2338 pos = blockPos(this.client.field_1724, i);
            System.out.printf("%s: block colour %s%n", COLOURED_BLOCKS[i], argb(this.client.field_1751.method_1697(world.method_8320(pos), region, pos, 0)));
        }
        class_2338 grassPos = blockPos(this.client.field_1724, 0);
        System.out.printf("biome colours: grass %s  foliage %s  water %s%n", argb(class_1163.method_4962(region, grassPos)),
            argb(class_1163.method_4966(region, grassPos)), argb(class_1163.method_4961(region, grassPos)));
        class_4588 water = new class_4588();
        class_2338 waterPos = blockPos(this.client.field_1724, 5);
        new class_775().method_3347(region, waterPos, water, world.method_8320(waterPos), world.method_8320(waterPos).method_26227());
        class_4588 fire = new class_4588();
        class_2338 firePos = blockPos(this.client.field_1724, 7);
        new class_778(this.client.field_1751).method_23073(region, world.method_8320(firePos), firePos, fire,
            new class_4587().method_23760(), new class_777(-1), new class_778.LightmapCache(), 0);
        System.out.println("water vertex colour: " + rgb(water.colors.get(0)) + "  fire vertex colour: " + rgb(fire.colors.get(0)));
        for (String sprite : new String[] {"grass_block_top", "grass_block_side", "lava_still", "fire_0"}) {
            var image = this.client.blockAtlas.get(class_2960.method_60656("block/" + sprite)).image();
            System.out.printf("sprite %s: top %s  bottom %s%n", sprite, argb(image.method_61940(0, 0)), argb(image.method_61940(0, 1)));
        }
    }

    private static String argb(int color) {
        return String.format("#%08X", color);
    }

    private static String rgb(float[] color) {
        return String.format("%.3f %.3f %.3f", color[0], color[1], color[2]);
    }
}
