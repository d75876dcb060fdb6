package de.cyletro.procedures;

import de.cyletro.entity.etbyEntity;
import de.cyletro.events.EventScheduler;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Server-side effects while any etbyEntity is inside a 30-block cube around the point. Client
 * levels are skipped.
 */
public class etbyInWorldProcedure {
	public static void execute(Level world, double x, double y, double z) {
		if (world instanceof ServerLevel serverLevel) {
			double radius = 30.0;
			List<Entity> entitiesInRange = world.getEntitiesOfClass(Entity.class,
					new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius));

			for (Entity entity : entitiesInRange) {
				if (entity instanceof etbyEntity) {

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

					if (entity instanceof etbyEntity) {
						long currentTick = world.getGameTime();
						// Send a random message to nearby players
						String[] messages = {"CYLETRO IS THE END", "CYLETRO IS NOW", "SATURDAY", "ERR.ENDISNEAR", "ERR.TYPE=BEHINDYOU", "YOU CAN'T ESCAPEYOUR DEAD"};
						// One message is picked per etby and sent in plain red to every server
						// player in the same box.
						String randomMessage = messages[new Random().nextInt(messages.length)];

						for (Entity nearbyEntity : entitiesInRange) {
							if (nearbyEntity instanceof ServerPlayer player) {
								var toastMessage = Component.literal("<etby> " + randomMessage)
								.withStyle(s -> s.withColor(ChatFormatting.RED));

								player.displayClientMessage(toastMessage, false);
							}
						}
						// Weather is re-rolled only on every fourth tick. A roll of 0 clears it, 1
						// gives rain and 2 gives thunder, each for 6000 ticks.
						if (currentTick % 4 == 0) {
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
