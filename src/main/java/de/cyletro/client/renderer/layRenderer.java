/*
 * Draws the lay mob with the zombie-shaped humanoid model and one constant texture for every
 * entity.
 */
package de.cyletro.client.renderer;

import de.cyletro.entity.layEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class layRenderer extends HumanoidMobRenderer<layEntity, HumanoidModel<layEntity>> {
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("cyletro", "textures/entities/lay.png");

	public layRenderer(EntityRendererProvider.Context context) {
		// The geometry comes from the baked ZOMBIE layer and the shadow radius is 0.5, the same as
		// the mod's other mob renderers.
		super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(layEntity entity) {
		return TEXTURE;
	}
}
