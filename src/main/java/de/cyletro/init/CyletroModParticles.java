/*
 * On the client, attaches a sprite-set provider to the mod particle type, so the particle gets its
 * textures from the particle definition file. The type must already be registered when this event
 * fires.
 */
package de.cyletro.init;

import de.cyletro.client.particle.SubotaparticleParticle;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class CyletroModParticles {

    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // The provider receives the loaded sprite set and creates a `SubotaparticleParticle` for
        // each spawn request.
        event.registerSpriteSet(
                CyletroModParticleTypes.SUBOTAPARTICLE.get(),
                SubotaparticleParticle.Provider::new
        );
    }
}
