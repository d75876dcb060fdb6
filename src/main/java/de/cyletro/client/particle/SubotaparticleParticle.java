/*
 * A client particle for one simple particle type: the game hands the Provider a sprite set, and
 * the Provider builds each particle from it, passing the spawn position and velocity straight
 * through.
 */
package de.cyletro.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Plain sprite particle: it drifts with the speed it is given and ends after 20 ticks.
 */
public class SubotaparticleParticle extends TextureSheetParticle {

	protected SubotaparticleParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(level, x, y, z);
		this.xd = vx;
		this.yd = vy;
		this.zd = vz;
		// With no further motion code here, the drift, gravity and friction of the base particle
		// act on the given speed until these 20 ticks run out.
		this.lifetime = 20;
		// One sprite is picked from the set at creation and kept for the whole life, rather than
		// being stepped through by age.
		this.pickSprite(spriteSet);
	}

	@Override
	public ParticleRenderType getRenderType() {
		// The particle is drawn in the opaque particle batch rather than the translucent one.
		return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
	}

	public static class Provider implements ParticleProvider<SimpleParticleType> {
		/**
		 * This is the set the game registered for this particle type, and it is shared by every
		 * particle this provider makes.
		 */
		private final SpriteSet spriteSet;

		public Provider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double vx, double vy, double vz) {
			return new SubotaparticleParticle(level, x, y, z, vx, vy, vz, spriteSet);
		}
	}
}
