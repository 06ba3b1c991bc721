// Stand-in for Minecraft's SkyRenderState (net.minecraft.class_12076): what the sky pass draws.
package net.minecraft;

public class class_12076 {
    public class_2874.class_12326 field_64464;
    public int field_63097;
    public int field_63095;
}
