/*
 * Draws the moc mob as a zombie-shaped humanoid with one constant texture for every entity.
 */
package de.cyletro.client.renderer;

import de.cyletro.entity.mocEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class mocRenderer extends HumanoidMobRenderer<mocEntity, HumanoidModel<mocEntity>> {
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("cyletro", "textures/entities/moc.png");

	public mocRenderer(EntityRendererProvider.Context context) {
		// Built from the baked ZOMBIE layer with a 0.5 shadow radius. Only the texture below
		// differs from the other mob renderers.
		super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(mocEntity entity) {
		return TEXTURE;
	}
}
