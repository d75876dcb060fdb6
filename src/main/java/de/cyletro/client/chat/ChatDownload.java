package de.cyletro.client.chat;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Server-side fake download in one player's chat. Each player has their own run, keyed by UUID.
 */
@EventBusSubscriber(modid = "cyletro")
public class ChatDownload {
    /**
     * Ticks counted so far for each running download.
     */
    private static final ConcurrentHashMap<UUID, Integer> downloads = new ConcurrentHashMap<>();

    private static final int STEP_TICKS = 5; // ein Schritt alle 5 Ticks

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        downloads.forEach((playerUUID, ticks) -> {
            ServerPlayer player = event.getServer().getPlayerList().getPlayer(playerUUID);
            // A player who left loses the run.
            if (player == null) {
                downloads.remove(playerUUID);
                return;
            }
            int t = ticks + 1;
            downloads.put(playerUUID, t);
            if (t % STEP_TICKS != 0) return;

            // Steps 1 to 5 show 0% to 100% on ticks 5 to 25. Step 6, on tick 30, ends the run.
            int step = t / STEP_TICKS;
            if (step <= 5) {
                player.sendSystemMessage(Component.literal("Downloading cyletro.exe... " + (step - 1) * 25 + "%")
                        .withStyle(ChatFormatting.GRAY));
            } else {
                player.sendSystemMessage(Component.literal("Download complete. Running cyletro.exe")
                        .withStyle(ChatFormatting.DARK_RED));
                downloads.remove(playerUUID);
            }
        });
    }

    public static void startChatDownloadForPlayer(ServerPlayer player) {
        // Calls made while this player's run is active are ignored rather than restarting it.
        downloads.putIfAbsent(player.getUUID(), 0);
    }
}
