// Stand-in for Minecraft 1.21.1's ModelLayers: the humanoid layer the mod's renderers bake.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation ZOMBIE = new ModelLayerLocation(ResourceLocation.parse("zombie"), "main");
}
