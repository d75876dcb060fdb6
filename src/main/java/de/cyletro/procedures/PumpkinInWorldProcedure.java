package de.cyletro.procedures;

import de.cyletro.entity.PumpkinEntity;
import de.cyletro.events.EventScheduler;

import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Server-side effects while any PumpkinEntity is inside a 30-block cube around the point. Client
 * levels are skipped.
 */
public class PumpkinInWorldProcedure {
	public static void execute(Level world, double x, double y, double z) {
		if (world instanceof ServerLevel serverLevel) {
			double radius = 30.0;
			List<Entity> entitiesInRange = world.getEntitiesOfClass(Entity.class,
					new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius));

			for (Entity entity : entitiesInRange) {
				if (entity instanceof PumpkinEntity) {

					// On even game ticks the day time is pinned. A time of day (day time modulo
					// 24000) from 12300 to 23850 snaps to 14000 and any other snaps to 1000.
					if (world.getGameTime() % 2 == 0) {
						long timeOfDay = world.getDayTime() % EventScheduler.TICKS_PER_DAY;
						long target;
						if (timeOfDay >= 12300 && timeOfDay <= 23850) {
							target = 14000;
						} else {
							target = 1000;
						}
						serverLevel.setDayTime(target);
					}

					if (entity instanceof PumpkinEntity) {
						long currentTick = world.getGameTime();
						// Send a random message to nearby players
						String[] messages = {"SATURDAY IS THE END", "PUMPKIN", "SATURDAY", "ERR.ENDISNEAR", "ERR.TYPE=KERNEL", "SUBOTAYOUR DEAD"};
						String randomMessage = messages[new Random().nextInt(messages.length)];

						for (Entity nearbyEntity : entitiesInRange) {
							if (nearbyEntity instanceof ServerPlayer player) {
								var toastMessage = Component.literal("<Pumpkin> " + randomMessage)
								.withStyle(s -> s.withColor(TextColor.fromRgb(0xFF0000)).withObfuscated(true));

								player.displayClientMessage(toastMessage, false);
						}
						}
						if (currentTick % 2 == 0) {
							// A roll of 0 clears the weather for 6000 ticks. A roll of 1 gives
							// rain and 2 gives thunder, each for 6000 ticks.
							int randomNum = new Random().nextInt(3); // Generate a random number between 0 and 2

							// Enable a weather state based on the random number
							if (randomNum == 0) {
								serverLevel.setWeatherParameters(6000, 0, false, false);
							} else {
								serverLevel.setWeatherParameters(0, 6000, true, randomNum != 1);
							}
						}

					}
				}
			}
		}
	}
}
