// Stand-in for Minecraft's ClientWorld (net.minecraft.class_638): the client's world; biome colours
// come from the resolvers, and colour resets are counted.
package net.minecraft;

public class class_638 extends class_1937 implements class_1920, class_5539 {
    public final class_5271 properties = new class_5271();
    public int colorResets;

    public class_638(class_2874 dimension, long timeOfDay) {
        super(dimension, timeOfDay);
    }

    @Override
    public int method_23752(class_2338 pos, class_6539 resolver) {
        return resolver.getColor(pos);
    }

    public void method_23784() {
        this.colorResets++;
    }

    public static class class_5271 {
        /**
         * Always 63 here, whereas Minecraft returns the world's bottom Y for a flat world.
         */
        public double method_28105(class_5539 world) {
            return 63.0;
        }
    }
}
