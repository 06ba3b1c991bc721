// Stand-in for Minecraft's DimensionType (net.minecraft.class_2874): which skybox a dimension draws.
package net.minecraft;

public record class_2874(class_12326 comp_5220) {
    public enum class_12326 {
        field_64385,
        field_64386,
        field_64387
    }
}
