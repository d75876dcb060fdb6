/*
 * Places a named structure template from the cyletro namespace 20 blocks above a player, with a
 * random rotation. Each player gets this at most once per five-day cooldown measured in wall-clock
 * milliseconds. The cooldown map is a static in-memory HashMap, so it starts empty after every
 * restart. A cooldown is recorded only after a template was found and placed, so an unknown name
 * leaves the player free to try again at once.
 */
package de.cyletro.events;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * Spawnt .nbt-Strukturen über dem Spieler.
 */
public class StructureSpawner {

    // Einmal pro Spieler alle 5 Tage spawnen
    private static final Map<UUID, Long> lastSpawnTime = new HashMap<>();
    /**
     * 5 × 24 × 60 × 60 × 1000 = 432,000,000 milliseconds.
     */
    private static final long COOLDOWN_MILLIS = 432_000_000L; // 5 Tage

    public static void spawnCustomStructureInAir(ServerLevel level, ServerPlayer player, String structureName) {
        UUID uuid = player.getUUID();
        long now = System.currentTimeMillis();

        if (lastSpawnTime.containsKey(uuid)) {
            long last = lastSpawnTime.get(uuid);
            // The check uses System.currentTimeMillis. It follows real time whether or not the
            // server is running, and it does not count game ticks.
            if (now - last < COOLDOWN_MILLIS) {
                return;
            }
        }

        StructureTemplateManager manager = level.getStructureManager();

        // Alle Strukturen liegen im Namespace "cyletro".
        ResourceLocation templateLoc = ResourceLocation.fromNamespaceAndPath("cyletro", structureName);

        // If no template exists under that name, nothing is placed and no cooldown is stored.
        manager.get(templateLoc).ifPresent(template -> {
            // 20 Blöcke über dem Spieler
            BlockPos spawnPos = player.blockPosition().above(20);
            RandomSource random = level.getRandom();

            // The rotation is picked uniformly from the Rotation values by the level's random
            // source. Entities saved in the template are not placed, and the blocks are placed
            // with the client-update flag.
            StructurePlaceSettings settings = new StructurePlaceSettings()
                    .setRotation(Rotation.values()[random.nextInt(Rotation.values().length)])
                    .setIgnoreEntities(true);

            // Struktur platzieren
            template.placeInWorld(
                    level,
                    spawnPos,
                    BlockPos.ZERO,
                    settings,
                    random,
                    Block.UPDATE_CLIENTS
            );

            // Cooldown aktualisieren
            lastSpawnTime.put(uuid, now);
        });
    }
}
