/*
 * Runs after every server tick. It counts ticks that pass while a player is online, turns them
 * into a phase from 0 to 4, and with probability rate/24000 fires one random event. The event goes
 * to a random overworld player and is drawn from an id list that grows with the phase. Each phase
 * keeps every event of the lower phases. The phase lives in the static currentPhase, which is
 * derived from the saved tick counter on each counted tick and again at each login.
 */
package de.cyletro.events;

import de.cyletro.client.CyletroWorldData;
import de.cyletro.client.chat.ChatDownload;
import de.cyletro.client.chat.ChatERRORS;
import de.cyletro.client.chat.ChatCyletro;
import de.cyletro.client.chat.ChatCyletro2;
import de.cyletro.client.chat.ChatCyletro3;
import de.cyletro.client.chat.ChatCyletroSpawn;
import de.cyletro.config.CyletroModConfig;
import de.cyletro.network.FogPayload;
import de.cyletro.network.SmileyPayload;
import de.cyletro.network.TitlePayload;
import de.cyletro.network.WarningPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber
public class EventScheduler {
    /**
     * One generator is shared for the per-tick roll, the target pick, the event pick and the fog
     * level.
     */
    private static final Random random = new Random();

    /**
     * Used here only as the denominator of the per-tick chance. With rate 5 the chance is 5/24000
     * per tick, about five events per 24000 ticks on average.
     */
    public static final int TICKS_PER_DAY = 24000;
    /**
     * Each phase lasts 30000 counted ticks, so phase 4 is reached at 120000 ticks and held there.
     */
    public static final int TICKS_PER_PHASE = 30000;
    /**
     * This field is not saved itself, because it can always be rebuilt from
     * worldData.totalServerTicks.
     */
    public static int currentPhase = 0;

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();
        if (server == null) return;
        ServerLevel overWorld = server.overworld();
        CyletroWorldData worldData = CyletroWorldData.get(overWorld);

        // Ticks are only counted while a player is online, so phases follow play time. The counter
        // lives in CyletroWorldData and is marked dirty so it gets saved.
        if (!server.getPlayerList().getPlayers().isEmpty()) {
            worldData.totalServerTicks++;
            worldData.setDirty();

            // Integer division floors the result. For example, 95000 ticks / 30000 gives phase 3.
            int newPhase = (int) (worldData.totalServerTicks / TICKS_PER_PHASE);
            if (newPhase > 4) newPhase = 4;
            currentPhase = newPhase;
        }

        // A rate of 0 or less turns random events off. The tick counter above checks the whole
        // player list, but this check looks only at overworld players. Players in other dimensions
        // therefore advance phases but never trigger or receive events.
        int rate = CyletroModConfig.CLIENT.eventRate.get();
        if (rate > 0 && !overWorld.players().isEmpty()) {
            // nextInt gives a uniform 0..23999, so the test passes for exactly rate of those
            // values.
            if (random.nextInt(TICKS_PER_DAY) < rate) {
                triggerRandomEvent(overWorld, server, worldData);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            CyletroWorldData worldData = CyletroWorldData.get(serverPlayer.serverLevel());
            // Recomputing at login makes the phase match the saved counter right after a restart,
            // even before any tick has been counted.
            currentPhase = (int) (worldData.totalServerTicks / TICKS_PER_PHASE);
            if (currentPhase > 4) currentPhase = 4;
        }
    }

    private static void triggerRandomEvent(ServerLevel overWorld, MinecraftServer server, CyletroWorldData worldData) {
        List<? extends ServerPlayer> players = overWorld.players();
        if (players.isEmpty()) return;

        // Every overworld player is equally likely to be the target.
        ServerPlayer targetPlayer = players.get(random.nextInt(players.size()));
        // Each id is equally likely. At phase 0 there are 4 ids, so each has a 1/4 chance. At
        // phase 4 all 20 ids are present, so each has a 1/20 chance.
        List<Integer> eventList = new ArrayList<>();

        eventList.add(1);  // WeKnowYou
        eventList.add(9);  // Chat_Download
        eventList.add(10); // Playersound
        eventList.add(14); // CanYouHearMe

        if (currentPhase >= 1) {
            eventList.add(0);  // Errordownload
            eventList.add(3);  // startBeingWatchedEvent
            eventList.add(11); // DynamicFogHandler
            eventList.add(12); // Warning
            eventList.add(18); // ChatCyletroPhase1
        }
        if (currentPhase >= 2) {
            eventList.add(4);  // Jumpscare
            eventList.add(6);  // Lightningstrike
            eventList.add(7);  // Spawnknochen
            eventList.add(13); // Smiley
            eventList.add(17); // Spawnmoc
            eventList.add(15); // ChatCyletroPhase2
        }
        if (currentPhase >= 3) {
            eventList.add(2);  // ConnectionLoss
            eventList.add(5);  // ChatCyletroPhase3
            eventList.add(8);  // TitlePayload
            eventList.add(16); // Spawnlay
        }
        if (currentPhase >= 4) {
            eventList.add(19); // CyletroIsComing
        }

        int chosenEvent = eventList.get(random.nextInt(eventList.size()));

        // Every id that can be added to the list has a case here, so the chosen event always runs.
        switch (chosenEvent) {
            case 0:  ChatERRORS.startERRDownloadForPlayer(targetPlayer); break;
            case 1:  Events.WeKnowYou(targetPlayer); break;
            case 2:  Events.ConnectionLoss(targetPlayer); break;
            case 3:  Events.startBeingWatchedEvent(targetPlayer); break;
            case 4:  Events.triggerJumpscareEvent(targetPlayer, overWorld); break;
            case 5:  ChatCyletro3.ChatCyletroPhase3(targetPlayer); break;
            case 6:  Events.triggerLightningStrike(targetPlayer, overWorld); break;
            case 7:  Events.spawnKnochen(targetPlayer, overWorld); break;
            case 8:  PacketDistributor.sendToPlayer(targetPlayer, new TitlePayload()); break;
            case 9:  ChatDownload.startChatDownloadForPlayer(targetPlayer); break;
            case 10: Events.playersound(overWorld, targetPlayer); break;
            // The level is drawn from 0 up to but not including 0.5, which is always in the range
            // where DynamicFogHandler changes the fog on the target player's client.
            case 11: PacketDistributor.sendToPlayer(targetPlayer, new FogPayload(random.nextFloat() * 0.5f)); break;
            case 12: PacketDistributor.sendToPlayer(targetPlayer, new WarningPayload()); break;
            case 13: PacketDistributor.sendToPlayer(targetPlayer, new SmileyPayload()); break;
            case 14: Events.CanYouHearMe(targetPlayer); break;
            case 15: ChatCyletro2.ChatCyletroPhase2(targetPlayer); break;
            case 16: Events.spawnLay(targetPlayer, overWorld); break;
            case 17: Events.spawnmoc(targetPlayer, overWorld); break;
            case 18: ChatCyletro.ChatCyletroPhase1(targetPlayer); break;
            case 19: ChatCyletroSpawn.CyletroIsComing(targetPlayer); break;
        }
    }
}
