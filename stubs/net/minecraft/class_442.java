// Stand-in for Minecraft's TitleScreen (net.minecraft.class_442).
package net.minecraft;

/**
 * Adds no buttons, unlike Minecraft's title screen.
 */
public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_43470("Title Screen"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.texts.add("Minecraft 1.21.11 (stand-in)");
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
