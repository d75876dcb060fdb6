/*
 * Plays the MOC sound once at the given player's position when at least one mocEntity lies in the
 * 60-block cube centred on the point. Client levels are skipped.
 */
package de.cyletro.procedures;

import de.cyletro.entity.mocEntity;
import de.cyletro.init.CyletroModSounds;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class mocInWorldProcedure {
	public static void execute(Level world, double x, double y, double z, ServerPlayer sourceplayer) {
		if (world instanceof ServerLevel) {
			double radius = 30.0;
			List<Entity> entitiesInRange = world.getEntitiesOfClass(Entity.class,
					new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius));

			boolean soundPlayed = false;
			for (Entity entity : entitiesInRange) {
				// The flag stops further plays after the first match, so several mocEntity in
				// range still give one sound.
				if (entity instanceof mocEntity && !soundPlayed) {
					// A null first argument means no player is left out of the broadcast,
					// sourceplayer included; volume is 5 and pitch 1.
					world.playSound(null, sourceplayer.getX(), sourceplayer.getY(), sourceplayer.getZ(),
						CyletroModSounds.MOC.get(), SoundSource.MASTER, 5, 1);
					soundPlayed = true;
				}
			}
		}
	}
}
