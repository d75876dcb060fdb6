/*
 * Draws the knochen mob with the vanilla humanoid model and one fixed texture, whatever the
 * entity's state is.
 */
package de.cyletro.client.renderer;

import de.cyletro.entity.KnochenEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class KnochenRenderer extends HumanoidMobRenderer<KnochenEntity, HumanoidModel<KnochenEntity>> {
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("cyletro", "textures/entities/knochen.png");

	public KnochenRenderer(EntityRendererProvider.Context context) {
		// The baked zombie layer gives the model its geometry, and 0.5 is the shadow radius.
		// Changing the layer reshapes every knochen.
		super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(KnochenEntity entity) {
		return TEXTURE;
	}
}
