/*
 * Draws the pumpkin mob with the zombie-shaped humanoid model and a single texture that never
 * changes with the entity's state.
 */
package de.cyletro.client.renderer;

import de.cyletro.entity.PumpkinEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PumpkinRenderer extends HumanoidMobRenderer<PumpkinEntity, HumanoidModel<PumpkinEntity>> {
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("cyletro", "textures/entities/pumpkin.png");

	public PumpkinRenderer(EntityRendererProvider.Context context) {
		// Same geometry as a zombie, taken from the baked ZOMBIE layer, with a shadow radius of
		// 0.5. Only the texture tells it apart.
		super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(PumpkinEntity entity) {
		return TEXTURE;
	}
}
