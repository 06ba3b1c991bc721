// Stand-in for Minecraft's Text (net.minecraft.class_2561): a plain string with formats.
package net.minecraft;

import java.util.List;

public class class_2561 {
    private final String string;
    private final List<class_124> formats;

    private class_2561(String string, List<class_124> formats) {
        this.string = string;
        this.formats = formats;
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string, List.of());
    }

    public class_2561 method_27695(class_124... formats) {
        return new class_2561(this.string, List.of(formats));
    }

    public String getString() {
        return this.string;
    }

    public List<class_124> getFormats() {
        return this.formats;
    }
}
