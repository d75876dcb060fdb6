package de.cyletro.entity;

import de.cyletro.procedures.mocInWorldProcedure;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class mocEntity extends Monster {
	public mocEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
	}

	@Override
	public void tick() {
		super.tick();
		// The procedure plays its sound at a player, so it only runs with one within 30 blocks.
		if (!level().isClientSide() && level().getNearestPlayer(getX(), getY(), getZ(), 30, false) instanceof ServerPlayer player) {
			mocInWorldProcedure.execute(level(), getX(), getY(), getZ(), player);
		}
	}
}
