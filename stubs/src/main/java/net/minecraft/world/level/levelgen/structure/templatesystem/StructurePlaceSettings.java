// Stand-in for Minecraft 1.21.1's StructurePlaceSettings.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Rotation;

public class StructurePlaceSettings {
    private Rotation rotation = Rotation.NONE;

    public StructurePlaceSettings setRotation(Rotation rotation) {
        this.rotation = rotation;
        return this;
    }

    /**
     * Ignored, since templates here hold only blocks.
     */
    public StructurePlaceSettings setIgnoreEntities(boolean ignoreEntities) { return this; }
    public Rotation getRotation() { return rotation; }
}
