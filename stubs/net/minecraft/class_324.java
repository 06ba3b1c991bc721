// Stand-in for Minecraft's BlockColors (net.minecraft.class_324): the tint provider of each block.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_324 {
    private final Map<class_2248, class_322> providers = new HashMap<>();

    /**
     * Only three providers are set here; Minecraft also tints more blocks, such as redstone wire,
     * which give -1 in this stub.
     */
    public static class_324 method_1689() {
        class_324 colors = new class_324();
        colors.method_1690((state, world, pos, tintIndex) -> world != null && pos != null ? class_1163.method_4962(world, pos) : 0x91BD59,
            class_2246.field_10219, class_2246.field_10479, class_2246.field_10112, class_2246.field_10128, class_2246.field_10424,
            class_2246.field_56562, class_2246.field_10214, class_2246.field_10313);
        colors.method_1690((state, world, pos, tintIndex) -> world != null && pos != null ? class_1163.method_4966(world, pos) : 0x48B518,
            class_2246.field_10503, class_2246.field_10035, class_2246.field_10335, class_2246.field_10098, class_2246.field_37551, class_2246.field_10597);
        colors.method_1690((state, world, pos, tintIndex) -> world != null && pos != null ? class_1163.method_4961(world, pos) : -1,
            class_2246.field_10382);
        return colors;
    }

    public void method_1690(class_322 provider, class_2248... blocks) {
        for (class_2248 block : blocks) {
            this.providers.put(block, provider);
        }
    }

    public int method_1697(class_2680 state, class_1920 world, class_2338 pos, int tintIndex) {
        class_322 provider = this.providers.get(state.method_26204());
        return provider == null ? -1 : provider.getColor(state, world, pos, tintIndex);
    }
}
