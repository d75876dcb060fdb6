package de.cyletro.client.chat;

import de.cyletro.init.CyletroModSounds;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Server-side error spam in one player's chat, with a sound per line. Each player has their own
 * run, keyed by UUID.
 */
@EventBusSubscriber(modid = "cyletro")
public class ChatERRORS {
    /**
     * Array order is display order. One line every 4 ticks, so 6 lines take 24 ticks.
     */
    private static final String[] ERRORS = {
            "[ERROR] Failed to load chunk at 0, 64, 0",
            "[ERROR] level.dat is corrupted",
            "[ERROR] java.lang.NullPointerException: player is null",
            "[ERROR] Unknown entity nearby: cyletro",
            "[ERROR] Could not save world: access denied",
            "[ERROR] Too many errors. Output stopped."
    };

    private static final ConcurrentHashMap<UUID, Integer> runs = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        runs.forEach((playerUUID, ticks) -> {
            ServerPlayer player = event.getServer().getPlayerList().getPlayer(playerUUID);
            if (player == null) {
                runs.remove(playerUUID);
                return;
            }
            int t = ticks + 1;
            runs.put(playerUUID, t);
            if (t % 4 != 0) return;

            int index = t / 4 - 1;
            player.sendSystemMessage(Component.literal(ERRORS[index]).withStyle(ChatFormatting.RED));
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), CyletroModSounds.ERRORSSPAMSOUND.get(), SoundSource.MASTER, 5.0f, 1.0f);
            // The run ends with its last line, on tick 24.
            if (index == ERRORS.length - 1) runs.remove(playerUUID);
        });
    }

    public static void startERRDownloadForPlayer(ServerPlayer player) {
        // Calls made while this player's run is active are ignored rather than restarting it.
        runs.putIfAbsent(player.getUUID(), 0);
    }
}
