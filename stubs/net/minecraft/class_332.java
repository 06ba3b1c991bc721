// Stand-in for Minecraft's DrawContext (net.minecraft.class_332): records what a screen draws.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> texts = new ArrayList<>();
    /**
     * Nothing is drawn or recorded here, while Minecraft's DrawContext fills the rectangle.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        this.texts.add(text.getString());
    }

    public void method_35720(class_327 textRenderer, class_5481 text, int x, int y, int color) {
        this.texts.add(text.text);
    }
}
