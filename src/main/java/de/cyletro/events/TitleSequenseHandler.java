/*
 * Shows a timed sequence of on-screen titles to every online player once `startSequence` switches
 * it on. On each server tick the handler counts ticks, and on every second one it sends the next
 * entry of `TITLES` with a ts1 sound at each player, or ends the run once the list is used up.
 * Ending resets all three static fields, sets the overworld to time 18000 and plays a cave
 * ambience at each player. The state is static, so one sequence at a time is shared by the whole
 * server.
 */
package de.cyletro.events;

import de.cyletro.init.CyletroModSounds;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "cyletro")
public class TitleSequenseHandler {

    /**
     * Filled once when the class loads; list order is display order, so inserting an entry delays
     * every later one by two ticks.
     */
    private static final List<Component> TITLES = new ArrayList<>();

    static {
        TITLES.add(Component.literal("YOU ARE NOT ALONE"));
        TITLES.add(Component.literal("GO OUT"));
        TITLES.add(Component.literal("YOUR NOT WELCOME"));
        TITLES.add(Component.literal("ERR.TYPE=BEHINDYOU"));
        // Resolved during class loading, so the text is the address the host had then, not when
        // the title is shown.
        TITLES.add(getIPAsComponent());
        TITLES.add(Component.literal("SATURDAY HAS COME AGAIN"));
        TITLES.add(Component.literal("T H E R E   I S   N O   E S C A P E"));
        TITLES.add(Component.literal("H E L P M E"));
        TITLES.add(Component.literal("S\u0334U\u0334B\u0334O\u0337T\u0337A\u0337 \u0337I\u0338S\u0335 \u0336N\u0337O\u0334W\u0337"));
        TITLES.add(Component.literal("The loop is broken. The world is too."));
        TITLES.add(Component.literal("Don't look behind you. Don't look behind you. Don't look behind you."));
        TITLES.add(Component.literal("He sees you through the static."));
        TITLES.add(Component.literal("54 68 65 20 65 6E 64 20 69 73 20 6E 65 61 72"));
        TITLES.add(Component.literal("ERROR: 512. The day is gone."));
    }

    /**
     * Next entry of `TITLES` to send; equal to the list size means the run is finished.
     */
    private static int currentTitleIndex = 0;
    /**
     * Counts only ticks while active, so its parity decides which ticks do work.
     */
    private static int tickCounter = 0;
    private static boolean isSequenceActive = false;

    /**
     * Falls back to fixed text when the local host cannot be resolved, so class loading never
     * fails here.
     */
    private static Component getIPAsComponent() {

        try {
            InetAddress ip = InetAddress.getLocalHost();
            return Component.literal(ip.getHostAddress().toUpperCase());

        } catch (UnknownHostException e) {
            return Component.literal("IP NOT FOUND");
        }
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // Returns before counting, so idle ticks never shift the even-tick timing.
        if (!isSequenceActive) return;


        tickCounter++;

        // After a start the counter reads 1, 2, 3…, so the first title goes out on the second tick
        // and then one every two ticks.
        if (tickCounter % 2 == 0) {

            // Once all 14 titles are sent, the next even tick runs the finish branch instead, two
            // ticks after the last title.
            if (currentTitleIndex < TITLES.size()) {

                Component currentTitle = TITLES.get(currentTitleIndex);
                // May be null; titles are still sent and only the sound is skipped.
                ServerLevel level = event.getServer().getLevel(ServerLevel.OVERWORLD);

                for (ServerPlayer player : event.getServer().getPlayerList().getPlayers()) {

                    // Fade-in, stay and fade-out of 1 tick each, so each title lasts about three
                    // ticks before the next overwrites it.
                    player.connection.send(new ClientboundSetTitlesAnimationPacket(1, 1, 1));
                    player.connection.send(new ClientboundSetTitleTextPacket(currentTitle));
                    // Sending an empty subtitle clears any subtitle still showing from an earlier
                    // title.
                    player.connection.send(new ClientboundSetSubtitleTextPacket(Component.empty()));

                    if (level != null) {
                        // With a null source player the sound reaches everyone in range, so
                        // players standing together hear one copy per nearby player.
                        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                                CyletroModSounds.TS1.get(), SoundSource.MASTER, 5.0f, 1.0f);
                    }
                }

                currentTitleIndex++;

            } else {

                // Reset before anything else so a later `startSequence` call starts again from the
                // first title.
                isSequenceActive = false;
                currentTitleIndex = 0;
                tickCounter = 0;

                ServerLevel level = event.getServer().getLevel(ServerLevel.OVERWORLD);

                if (level != null) {
                    // 18000 is midnight in the vanilla day cycle.
                    level.setDayTime(18000L);
                }

                for (ServerPlayer player : event.getServer().getPlayerList().getPlayers()) {

                    if (level != null) {
                        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                                SoundEvents.AMBIENT_CAVE, SoundSource.MASTER, 5.0f, 1.0f);
                    }

                }
            }
        }
    }

    /**
     * Has no effect while a run is active, so repeated calls never restart or speed up the
     * sequence.
     */
    public static void startSequence() {

        if (!isSequenceActive) {
            isSequenceActive = true;
            currentTitleIndex = 0;
            tickCounter = 0;
        }
    }

}
