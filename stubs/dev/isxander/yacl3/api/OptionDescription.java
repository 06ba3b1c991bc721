// Stand-in for YACL's OptionDescription (dev.isxander.yacl3.api.OptionDescription): the lines describing an option.
package dev.isxander.yacl3.api;

import java.util.List;
import net.minecraft.class_2561;

public record OptionDescription(List<class_2561> lines) {
    public static OptionDescription of(class_2561... lines) {
        return new OptionDescription(List.of(lines));
    }
}
