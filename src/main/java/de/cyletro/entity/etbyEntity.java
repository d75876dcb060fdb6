/*
 * A monster whose only AI goal is the player chase goal at normal speed. On every server tick it
 * also runs its in-world procedure with its own position.
 */
package de.cyletro.entity;

import de.cyletro.procedures.AggressivePlayerGoal;
import de.cyletro.procedures.etbyInWorldProcedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Chases the nearest player.
 */
public class etbyEntity extends Monster {
	public etbyEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
	}

	@Override
	protected void registerGoals() {
		// No other goals are added, so this chase is the mob's whole behaviour.
		this.goalSelector.addGoal(1, new AggressivePlayerGoal(this, 1.0));
	}

	@Override
	public void tick() {
		super.tick();
		// The client also ticks this entity, so the check keeps the procedure on the server.
		if (!level().isClientSide()) etbyInWorldProcedure.execute(level(), getX(), getY(), getZ());
	}
}
