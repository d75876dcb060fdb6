/*
 * Declares the single mod particle type through a deferred register that must be attached to the
 * mod bus to take effect.
 */
package de.cyletro.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds the mod's particle types under the "cyletro" namespace.
 */
public class CyletroModParticleTypes {

    public static final DeferredRegister<ParticleType<?>> REGISTRY =
            DeferredRegister.create(Registries.PARTICLE_TYPE, "cyletro");

    /**
     * `false` leaves this particle subject to the normal client particle limits instead of forcing
     * it to always show.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SUBOTAPARTICLE = REGISTRY.register(
            "subotaparticle",
            () -> new SimpleParticleType(false)
    );
}
