// Stand-in for YACL's YACLScreen (dev.isxander.yacl3.gui.YACLScreen): lists the config's options with Save and Done buttons.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import java.awt.Color;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class YACLScreen extends class_437 {
    private final YetAnotherConfigLib config;
    private final class_437 parent;

    public YACLScreen(YetAnotherConfigLib config, class_437 parent) {
        super(config.title());
        this.config = config;
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Both buttons sit at fixed positions in the top left corner whatever the screen size,
        // whereas YACL lays out its buttons from the screen's width and height.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save"), b -> this.config.save())
            .method_46434(0, 0, 100, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> this.method_25419())
            .method_46434(0, 24, 100, 20).method_46431());
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(this.parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Nothing is drawn here: each category, group and option only becomes a string added to
        // the context's text list, whereas YACL's screen shows tabs and option widgets.
        for (ConfigCategory category : this.config.categories()) {
            context.texts.add("== " + category.name().getString());
            for (OptionGroup group : category.groups()) {
                context.texts.add("-- " + group.name().getString());
                for (Option<?> option : group.options()) {
                    context.texts.add(option.name().getString() + ": " + format(option.pendingValue())
                        + (option.available() ? "" : " (unavailable)"));
                }
            }
        }
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /** The first option with exactly this name, or null. */
    public Option<?> option(String name) {
        // A lookup by displayed name that YACL's screen does not offer.
        for (ConfigCategory category : this.config.categories()) {
            for (OptionGroup group : category.groups()) {
                for (Option<?> option : group.options()) {
                    if (option.name().getString().equals(name)) {
                        return option;
                    }
                }
            }
        }
        return null;
    }

    private static String format(Object value) {
        return value instanceof Color color ? String.format("#%06X", color.getRGB() & 0xFFFFFF) : String.valueOf(value);
    }
}
