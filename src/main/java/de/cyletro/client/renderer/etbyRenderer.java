/*
 * Draws the etby mob as a zombie-shaped humanoid wearing one fixed texture, whatever the entity's
 * state is.
 */
package de.cyletro.client.renderer;

import de.cyletro.entity.etbyEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class etbyRenderer extends HumanoidMobRenderer<etbyEntity, HumanoidModel<etbyEntity>> {
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("cyletro", "textures/entities/etby.png");

	public etbyRenderer(EntityRendererProvider.Context context) {
		// The model comes from the baked ZOMBIE layer, and 0.5 is the shadow radius. Swapping the
		// layer would change every etby's shape.
		super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(etbyEntity entity) {
		return TEXTURE;
	}
}
