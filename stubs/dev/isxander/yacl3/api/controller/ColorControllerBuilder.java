// Stand-in for YACL's ColorControllerBuilder (dev.isxander.yacl3.api.controller.ColorControllerBuilder): a colour picker, optionally without alpha.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import java.awt.Color;

public final class ColorControllerBuilder implements ControllerBuilder<Color> {
    private boolean allowAlpha;

    private ColorControllerBuilder() {
    }

    /**
     * The option argument is dropped here; YACL's builder keeps it to build that option's
     * controller.
     */
    public static ColorControllerBuilder create(Option<Color> option) {
        return new ColorControllerBuilder();
    }

    public ColorControllerBuilder allowAlpha(boolean allowAlpha) {
        this.allowAlpha = allowAlpha;
        return this;
    }

    @Override
    public Color accept(Color value) {
        return this.allowAlpha ? value : new Color(value.getRGB() & 0xFFFFFF);
    }
}
