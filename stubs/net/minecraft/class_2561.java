// Stand-in for Minecraft's Text (net.minecraft.class_2561): a plain string; formats are not drawn.
package net.minecraft;

public class class_2561 {
    private final String string;

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    public class_2561 method_27695(class_124... formats) {
        return this;
    }

    public String getString() {
        return this.string;
    }
}
