/*
 * Binds each of the five mod entity types to its renderer, on the client only, when the mod event
 * bus fires `RegisterRenderers`. The entity holders must already be registered by then, because
 * `get()` is called inside the handler.
 */
package de.cyletro.init;

import de.cyletro.client.renderer.KnochenRenderer;
import de.cyletro.client.renderer.PumpkinRenderer;
import de.cyletro.client.renderer.etbyRenderer;
import de.cyletro.client.renderer.layRenderer;
import de.cyletro.client.renderer.mocRenderer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class CyletroModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The constructor reference becomes the renderer factory, which the game calls with a
		// renderer context when it builds renderers.
		event.registerEntityRenderer(CyletroModEntities.KNOCHEN.get(), KnochenRenderer::new);
		event.registerEntityRenderer(CyletroModEntities.PUMPKIN.get(), PumpkinRenderer::new);
		event.registerEntityRenderer(CyletroModEntities.LAY.get(), layRenderer::new);
		event.registerEntityRenderer(CyletroModEntities.ETBY.get(), etbyRenderer::new);
		event.registerEntityRenderer(CyletroModEntities.MOC.get(), mocRenderer::new);
	}
}
