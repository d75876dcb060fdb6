package de.cyletro.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Plain monster. Events.spawnKnochen ties it to an 80-tick challenge.
 */
public class KnochenEntity extends Monster {
	public KnochenEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
	}
}
