/*
 * Declares a mob type with only default monster behaviour. Its attributes are set in
 * CyletroModEntities.
 */
package de.cyletro.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Plain monster, spawned by Events.spawnLay.
 */
public class layEntity extends Monster {
	public layEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
	}
}
