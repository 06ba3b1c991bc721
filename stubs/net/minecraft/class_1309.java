// Stand-in for Minecraft's LivingEntity (net.minecraft.class_1309): health.
package net.minecraft;

public class class_1309 extends class_1297 {
    private float health = 20.0F;

    public float method_6032() {
        return this.health;
    }

    /**
     * Stores any value, unlike Minecraft's setHealth, which clamps it between 0 and the maximum
     * health.
     */
    public void method_6033(float health) {
        this.health = health;
    }
}
