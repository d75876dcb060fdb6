package de.cyletro.entity;

import de.cyletro.procedures.PumpkinInWorldProcedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class PumpkinEntity extends Monster {
	/**
	 * Ticks left before a jumpscare pumpkin removes itself. 0 means no countdown, as for a
	 * summoned one.
	 */
	public int jumpscareTimer = 0;

	public PumpkinEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
	}

	@Override
	public void tick() {
		super.tick();
		if (level().isClientSide()) return;
		PumpkinInWorldProcedure.execute(level(), getX(), getY(), getZ());
		// The jumpscare pumpkin is persistent, so nothing else would end it.
		if (jumpscareTimer > 0 && --jumpscareTimer == 0) discard();
	}
}
