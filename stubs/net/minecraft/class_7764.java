// Stand-in for Minecraft's SpriteContents (net.minecraft.class_7764): a sprite's id and image.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public class class_7764 {
    private final class_2960 field_40536;
    private final class_1011 field_40539;

    public class_7764(class_2960 id, class_7771 dimensions, class_1011 image, Optional<?> animation, List<?> additionalMetadata, Optional<?> textureMetadata) {
        this.field_40536 = id;
        // The dimensions and metadata are dropped; Minecraft's SpriteContents keeps them.
        this.field_40539 = image;
    }

    public class_1011 image() {
        return this.field_40539;
    }
}
