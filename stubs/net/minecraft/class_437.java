// Stand-in for Minecraft's Screen (net.minecraft.class_437): a title, buttons, init, tick, render and close.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    private final class_2561 title;
    private final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** What the client does when it shows the screen: size it, clear it, then let it add its widgets. */
    public final void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        this.buttons.clear();
        this.method_25426();
    }

    protected void method_25426() {
    }

    public void method_25393() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 button : this.buttons) {
            context.texts.add("[" + button.getMessage().getString() + "]" + (button.field_22763 ? "" : " (inactive)"));
        }
    }

    public boolean method_25422() {
        return true;
    }

    public void method_25419() {
        this.field_22787.method_1507(null);
    }

    /** What the client does when the player presses Escape on the screen. */
    public void pressEscape() {
        if (this.method_25422()) {
            this.method_25419();
        }
    }

    protected <T extends class_4185> T method_37063(T button) {
        this.buttons.add(button);
        return button;
    }

    public class_2561 getTitle() {
        return this.title;
    }

    public List<class_4185> getButtons() {
        return this.buttons;
    }
}
