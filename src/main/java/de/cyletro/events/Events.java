/*
 * Holds the event actions that EventScheduler dispatches, plus two per-player timers that
 * onServerTick steps once per call. The watched timer makes nearby mobs keep looking at the
 * player. The challenge timer ties a spawned Knochen to the player and turns a client overlay on
 * and off. Timers live in ConcurrentHashMaps keyed by player UUID, so entries can be changed while
 * forEach walks them. The spawn helpers place their entity two blocks along the player's yaw
 * direction. Delayed steps use a delayed executor backed by the server, so they run on the server
 * thread.
 */
package de.cyletro.events;

import de.cyletro.entity.PumpkinEntity;
import de.cyletro.init.CyletroModEntities;
import de.cyletro.init.CyletroModSounds;
import de.cyletro.network.KnochenOverlayPacket;
import de.cyletro.network.LayOverlayPacket;
import de.cyletro.network.LookAtPayload;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.BlockPos;
import net.minecraft.network.DisconnectionDetails;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public class Events {
    /**
     * Maps each player to the ticks of looking left. startBeingWatchedEvent fills it, and
     * onServerTick counts it down and removes it.
     */
    private static final ConcurrentHashMap<UUID, Integer> beingWatchedTimers = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<UUID, Integer> activeChallengeTimers = new ConcurrentHashMap<>();
    /**
     * This map shares its keys with activeChallengeTimers. Both entries are written together in
     * spawnKnochen and removed together in onServerTick.
     */
    private static final ConcurrentHashMap<UUID, LivingEntity> challengedEntities = new ConcurrentHashMap<>();

    /**
     * At 20 ticks per second this is four seconds.
     */
    private static final int CHALLENGE_TIMEOUT_TICKS = 80; // Zeitlimit für die Challenge

    /**
     * The timers only advance when this method is called once per server tick. A ConcurrentHashMap
     * lets entries be put or removed inside forEach without a ConcurrentModificationException.
     */
    public static void onServerTick(ServerTickEvent.Post event) {
        if (event.getServer() == null) return;

        beingWatchedTimers.forEach((playerUUID, timeLeft) -> {
            ServerPlayer player = event.getServer().getPlayerList().getPlayer(playerUUID);
            // The entry is dropped when the player is offline or dead, or once the timer has
            // reached 0. So 6000 gives 6000 ticks of looking, and the entry is removed on the
            // following tick.
            if (player != null && player.isAlive() && timeLeft > 0) {
                beingWatchedTimers.put(playerUUID, timeLeft - 1);
                // Inflating a block box by 50 gives a box about 101 blocks wide, centered on the
                // player's block, in the player's own level.
                AABB searchBox = new AABB(player.blockPosition()).inflate(50);
                // Spectators are left out of the search.
                List<Mob> mobs = player.serverLevel().getEntitiesOfClass(Mob.class, searchBox, EntitySelector.NO_SPECTATORS);
                for (Mob mob : mobs) {
                    // This is set again on every tick the timer runs, for every mob in the box.
                    mob.getLookControl().setLookAt(player, 30.0F, 30.0F);
                }
            } else {
                beingWatchedTimers.remove(playerUUID);
            }
        });

        // A new challenge turns the player's KnochenOverlay on. It counts down while the player
        // and the Knochen are there; when it runs out, or either is gone, the Knochen goes and the
        // overlay is turned off.
        activeChallengeTimers.forEach((playerUUID, timeLeft) -> {
            ServerPlayer player = event.getServer().getPlayerList().getPlayer(playerUUID);
            LivingEntity knochen = challengedEntities.get(playerUUID);
            // The timer equals the full value only on the first pass after spawnKnochen, before
            // any decrement, so the overlay is switched on once per challenge.
            if (player != null && timeLeft == CHALLENGE_TIMEOUT_TICKS) {
                PacketDistributor.sendToPlayer(player, new KnochenOverlayPacket(true));
            }
            if (player != null && player.isAlive() && knochen != null && knochen.isAlive() && timeLeft > 0) {
                activeChallengeTimers.put(playerUUID, timeLeft - 1);
            } else {
                // Both maps are cleared before the entity is discarded and the overlay is turned
                // off, so the next tick does not find this challenge again.
                activeChallengeTimers.remove(playerUUID);
                challengedEntities.remove(playerUUID);
                if (knochen != null) knochen.discard();
                if (player != null) PacketDistributor.sendToPlayer(player, new KnochenOverlayPacket(false));
            }
        });
    }

    public static void spawnLay(ServerPlayer player, ServerLevel level) {
        if (player == null || level == null) return;
        // This is the forward vector from the yaw. Yaw 0 gives sin 0 = 0 and cos 0 = 1, so the
        // entity spawns at z + 2. Yaw 90 gives x − 2.
        double x = player.getX() - Math.sin(Math.toRadians(player.getYRot())) * 2;
        double z = player.getZ() + Math.cos(Math.toRadians(player.getYRot())) * 2;
        BlockPos spawnPos = BlockPos.containing(x, player.getY(), z);
        // spawn can return null, which is why every later use of customEntity is null-checked.
        Mob customEntity = CyletroModEntities.LAY.get().spawn(level, spawnPos, MobSpawnType.EVENT);
        // Persistence keeps the mob from despawning on its own before the delayed step discards
        // it.
        if (customEntity != null) customEntity.setPersistenceRequired();
        try {
            level.playSound(null, player.getX(), player.getY(), player.getZ(), CyletroModSounds.LAY.get(), SoundSource.MASTER, 5.0f, 1.0f);
            PacketDistributor.sendToPlayer(player, new LayOverlayPacket(true));
            // Order: the player's overlay on, and two seconds later on the server thread: overlay
            // off, entity removed, then the player is disconnected.
            CompletableFuture.delayedExecutor(2, TimeUnit.SECONDS, level.getServer()).execute(() -> {
                // The player reference is captured, so these steps act on the same player object
                // two seconds later.
                PacketDistributor.sendToPlayer(player, new LayOverlayPacket(false));
                if (customEntity != null) customEntity.discard();
                player.connection.disconnect(new DisconnectionDetails(Component.literal("01010111 01000101 00100000 01001011 01001110 01001111 01010111 00100000 01010111 01000101 01010010 01000101 00100000 01011001 01001111 01010101 00100000 01000001 01010010 01000101 00100000")));
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void spawnmoc(ServerPlayer player, ServerLevel level) {
        if (player == null || level == null) return;
        double x = player.getX() - Math.sin(Math.toRadians(player.getYRot())) * 2;
        double z = player.getZ() + Math.cos(Math.toRadians(player.getYRot())) * 2;
        BlockPos spawnPos = BlockPos.containing(x, player.getY(), z);
        // MOC is spawned the same way as Lay, but no overlay is sent and the player is not
        // disconnected.
        Mob customEntity = CyletroModEntities.MOC.get().spawn(level, spawnPos, MobSpawnType.EVENT);
        if (customEntity != null) customEntity.setPersistenceRequired();
        try {
            level.playSound(null, player.getX(), player.getY(), player.getZ(), CyletroModSounds.MOC.get(), SoundSource.MASTER, 5.0f, 1.0f);
            // The entity stays for eight seconds before it is discarded on the server thread.
            CompletableFuture.delayedExecutor(8, TimeUnit.SECONDS, level.getServer()).execute(() -> {
                if (customEntity != null) customEntity.discard();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void ConnectionLoss(ServerPlayer player) {
        // The player is disconnected at once with this fixed text. There is no null check here,
        // unlike the spawn helpers.
        player.connection.disconnect(new DisconnectionDetails(Component.literal("Cannot invoke \"net.minecraft.nbt.CompoundTag.m_1921215201_(String. int)\" because \"nbt\" is null")));
    }

    public static void WeKnowYou(ServerPlayer player) {
        // user.name is the operating system account of the JVM running this code. In a server tick
        // that is the server process's account.
        String systemUsername = System.getProperty("user.name");
        player.sendSystemMessage(Component.literal("We know you " + systemUsername));
    }

    public static void startBeingWatchedEvent(ServerPlayer player) {
        int durationTicks = 6000; // 5 Minuten
        // A second call resets the timer to the full duration instead of adding to it.
        beingWatchedTimers.put(player.getUUID(), durationTicks);
    }

    public static void triggerJumpscareEvent(ServerPlayer player, ServerLevel level) {
        if (player == null || level == null) return;
        double x = player.getX() - Math.sin(Math.toRadians(player.getYRot())) * 2;
        double z = player.getZ() + Math.cos(Math.toRadians(player.getYRot())) * 2;
        BlockPos spawnPos = BlockPos.containing(x, player.getY(), z);
        Mob customEntity = CyletroModEntities.PUMPKIN.get().spawn(level, spawnPos, MobSpawnType.EVENT);
        // The timer is set only when the spawned entity is a PumpkinEntity. A null spawn skips
        // both this line and the next.
        if (customEntity instanceof PumpkinEntity pumpkin) pumpkin.jumpscareTimer = 20;
        if (customEntity != null) customEntity.setPersistenceRequired();
        PacketDistributor.sendToPlayer(player, new LookAtPayload(spawnPos));
        level.playSound(null, player.getX(), player.getY(), player.getZ(), CyletroModSounds.ENTITYJUMPSCARE.get(), SoundSource.MASTER, 5.0f, 1.0f);
    }

    public static void CanYouHearMe(ServerPlayer player) {
        player.sendSystemMessage(Component.literal("Can you hear me " + player.getName().getString() + "?"));
    }

    public static void triggerLightningStrike(ServerPlayer player, ServerLevel level) {
        if (player == null || level == null) return;
        // create can return null, and then no bolt is added.
        LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(level);
        if (lightning != null) {
            lightning.setPos(player.getX(), player.getY(), player.getZ());
            level.addFreshEntity(lightning);
        }
    }

    public static void playersound(ServerLevel level, ServerPlayer player) {
        // Only X is randomised, within [−3, 3) around the player. For example, Math.random() = 0.5
        // puts the sound exactly at the player's X.
        level.playSound(null, player.getX() - 3 + Math.random() * 6, player.getY(), player.getZ(), SoundEvents.WITHER_SPAWN, SoundSource.MASTER, 5.0f, 1.0f);
    }

    public static void spawnKnochen(ServerPlayer player, ServerLevel level) {
        if (player == null || level == null) return;
        double x = player.getX() - Math.sin(Math.toRadians(player.getYRot())) * 2;
        double z = player.getZ() + Math.cos(Math.toRadians(player.getYRot())) * 2;
        BlockPos spawnPos = BlockPos.containing(x, player.getY(), z);
        Mob customEntity = CyletroModEntities.KNOCHEN.get().spawn(level, spawnPos, MobSpawnType.EVENT);
        if (customEntity != null) {
            customEntity.setPersistenceRequired();
            // The challenge is registered only when the spawn succeeded. onServerTick turns the
            // overlay on during its next pass.
            activeChallengeTimers.put(player.getUUID(), CHALLENGE_TIMEOUT_TICKS);
            challengedEntities.put(player.getUUID(), customEntity);
        }
        // The sound plays even when the spawn failed.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), CyletroModSounds.KNOCHEN.get(), SoundSource.MASTER, 5.0f, 1.0f);
    }
}
