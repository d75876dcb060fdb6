/*
 * Registers a single command tree on the dispatcher supplied by the registration event, guarded at
 * its root by permission level 2. Most leaves fetch the executing player, and sometimes the
 * source's level, and pass them to a static effect method in Events or one of the chat classes,
 * returning 1 as the success count. The config leaves write the static render flags of the overlay
 * classes, which stay set until changed again. The phase leaves read and write the saved
 * CyletroWorldData tick count together with EventScheduler.currentPhase.
 */
package de.cyletro.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import de.cyletro.client.CyletroWorldData;
import de.cyletro.client.chat.ChatDownload;
import de.cyletro.client.chat.ChatERRORS;
import de.cyletro.client.chat.ChatCyletro;
import de.cyletro.client.chat.ChatCyletro2;
import de.cyletro.client.chat.ChatCyletro3;
import de.cyletro.client.chat.ChatCyletroSpawn;
import de.cyletro.client.renderer.WarningRenderer;
import de.cyletro.client.renderer.smileyRenderer;
import de.cyletro.client.screens.atobusOverlay;
import de.cyletro.client.screens.etbyOverlay;
import de.cyletro.events.DynamicFogHandler;
import de.cyletro.events.EventScheduler;
import de.cyletro.events.Events;
import de.cyletro.events.TitleSequenseHandler;
import de.cyletro.procedures.shake;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Builds the /cyletro tree. "dev events" fires single effects, "dev config" toggles overlays, and
 * "phase get|set" reads or moves the phase and its tick count.
 */
public class DEVCommand {
    /**
     * Shared generator, used only by the fog leaf.
     */
    private static final Random random = new Random();

    /**
     * Builds the whole tree in one register call. Because the permission check sits on the root
     * literal, every subcommand inherits it.
     */
    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // hasPermission(2) rejects sources below operator level 2 before any branch is parsed.
        dispatcher.register(
                Commands.literal("cyletro")
                        .requires(source -> source.hasPermission(2))
                        .then(Commands.literal("dev")
                                .then(Commands.literal("events")
                                        .then(Commands.literal("chatdownload")
                                                .executes(context -> {
                                                    // getPlayerOrException throws a
                                                    // CommandSyntaxException when the source is not a
                                                    // player, for example the console. Brigadier reports
                                                    // that as a failed command, so leaves using it work
                                                    // only when a player runs them.
                                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                                    ChatDownload.startChatDownloadForPlayer(player);
                                                    // Brigadier treats the returned int as the command's
                                                    // result count; 1 marks a single success.
                                                    return 1;
                                                })
                                        )
                                        .then(Commands.literal("cyletro3")
                                                .executes(context -> {
                                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                                    // Acts only on the player who ran the command;
                                                    // nobody else is affected.
                                                    ChatCyletro3.ChatCyletroPhase3(player);
                                                    return 1;
                                                })
                                        )
                                        .then(Commands.literal("cyletro2")
                                                .executes(context -> {
                                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                                    ChatCyletro2.ChatCyletroPhase2(player);
                                                    return 1;
                                                })
                                        )
                                        .then(Commands.literal("cyletro1")
                                                .executes(context -> {
                                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                                    ChatCyletro.ChatCyletroPhase1(player);
                                                    return 1;
                                                })
                                        )
                                        .then(Commands.literal("cyletroSpawn")
                                                .executes(context -> {
                                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                                    ChatCyletroSpawn.CyletroIsComing(player);
                                                    return 1;
                                                })
                                        )
                                        .then(Commands.literal("warningrender")
                                                .executes(context -> {
                                                    // Takes no player, so this leaf also runs from a
                                                    // non-player source such as the console.
                                                    WarningRenderer.startWarning();
                                                    return 1;
                                                }))
                                        .then(Commands.literal("=)render")
                                                .executes(context -> {
                                                    smileyRenderer.startsmiley();
                                                    return 1;
                                                }))
                                        .then(Commands.literal("fog")
                                                .executes(context -> {
                                                    // nextFloat is in [0,1), so the level lies in
                                                    // [0,0.5); for example, a draw of 0.62 gives 0.31.
                                                    float randomSoulLevel = random.nextFloat() * 0.5f;
                                                    // The setter takes no player, so the value is not
                                                    // tied to the command source.
                                                    DynamicFogHandler.setPlayerSoulLevel(randomSoulLevel);
                                                    return 1;
                                                }))
                                        .then(Commands.literal("WKY")
                                                .executes(context -> {
                                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                                    Events.WeKnowYou(player);
                                                    return 1;
                                                }))
                                        .then(Commands.literal("TitleSequence")
                                                .executes(context -> {

                                                    // Like the warning and smiley leaves, this needs no
                                                    // player and does not pass the source along.
                                                    TitleSequenseHandler.startSequence();
                                                    return 1;
                                                }))
                                        .then(Commands.literal("Jumpscare")
                                                .executes(context -> {
                                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                                    // Passes the source's own level, so the effect
                                                    // happens in the dimension the command was run from.
                                                    ServerLevel level = context.getSource().getLevel();
                                                    Events.triggerJumpscareEvent(player, level);
                                                    return 1;
                                                })
                                        )
                                        .then(Commands.literal("ConnectionLoss")
                                                .executes(context -> {
                                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                                    Events.ConnectionLoss(player);
                                                    return 1;
                                                })
                                        )
                                        .then(Commands.literal("ERRORTEXTPOPUP")
                                                .executes(context -> {
                                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                                    ChatERRORS.startERRDownloadForPlayer(player);
                                                    return 1;
                                                })
                                        )
                                        .then(Commands.literal("sBWE")
                                                .executes(context -> {
                                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                                    Events.startBeingWatchedEvent(player);
                                                    return 1;
                                                })
                                        )
                                        .then(Commands.literal("LightningStrike")
                                                .executes(context -> {
                                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                                    ServerLevel level = context.getSource().getLevel();
                                                    // The player and level come from the same source, so
                                                    // the strike is aimed at the caller in their current
                                                    // level.
                                                    Events.triggerLightningStrike(player, level);
                                                    return 1;
                                                })
                                        )

                                        .then(Commands.literal("SOUND_TEST")
                                                .executes(context -> {
                                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                                    ServerLevel level = context.getSource().getLevel();
                                                    Events.playersound(level, player);
                                                    return 1;
                                                })
                                        )
                                        .then(Commands.literal("CYHM")
                                                .executes(context -> {
                                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                                    Events.CanYouHearMe(player);
                                                    return 1;
                                                })
                                        )
                                        .then(Commands.literal("spawnknochen")
                                                .executes(context -> {
                                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                                    ServerLevel level = context.getSource().getLevel();
                                                    // The spawn leaves each hand the player and level to
                                                    // their Events method, which decides where the
                                                    // entity appears.
                                                    Events.spawnKnochen(player, level);

                                                    return 1;
                                                })
                                        )
                                        .then(Commands.literal("spawnLay")
                                                .executes(context -> {
                                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                                    ServerLevel level = context.getSource().getLevel();
                                                    Events.spawnLay(player, level);

                                                    return 1;
                                                })
                                        )
                                        .then(Commands.literal("etbyoverlay")
                                                .executes(context -> {
                                                    // Switches the overlay on, and 4 s later off again
                                                    // on the server thread. The command returns at once.
                                                    etbyOverlay.setShouldRender(true);
                                                    // The delay counts from this call. If the leaf is
                                                    // run twice within 4 s, the first scheduled
                                                    // switch-off fires 4 s after the first run and also
                                                    // cuts the second run short.
                                                    CompletableFuture.delayedExecutor(4, TimeUnit.SECONDS, context.getSource().getServer())
                                                            .execute(() -> etbyOverlay.setShouldRender(false));
                                                    return 1;
                                                })
                                        )
                                        .then(Commands.literal("spawnMoc")
                                                .executes(context -> {
                                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                                    ServerLevel level = context.getSource().getLevel();
                                                    Events.spawnmoc(player, level);

                                                    return 1;
                                                })
                                        )
                                        .then(Commands.literal("ip")
                                                .executes(context -> {
                                                    // The address is the one the server sees for the
                                                    // command source's player, sent to that player as
                                                    // "Hier: host:port".
                                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                                    ServerGamePacketListenerImpl connection = player.connection;
                                                    // Checked before reading the address, so a player
                                                    // without a live connection gets no message instead
                                                    // of an exception.
                                                    if (connection != null) {
                                                        SocketAddress remoteAddress = connection.getRemoteAddress();

                                                        // Only an InetSocketAddress has a host and port; any
                                                        // other address type sends nothing, and the command
                                                        // still returns 1.
                                                        if (remoteAddress instanceof InetSocketAddress inetAddress) {
                                                            // Sent as a system message to that player alone; it
                                                            // is not command feedback and is not broadcast.
                                                            player.sendSystemMessage(Component.literal("Hier: " + inetAddress.getAddress().getHostAddress() + ":" + inetAddress.getPort()));

                                                        }
                                                    }

                                                    return 1;
                                                })
                                        )

                                        )

                                .then(Commands.literal("config")
                                        .then(Commands.literal("atobusOverlay")
                                                .then(Commands.argument("value", BoolArgumentType.bool())
                                                        .executes(context -> {
                                                            // BoolArgumentType accepts only the words true and
                                                            // false; any other input fails to parse before this
                                                            // lambda runs.
                                                            boolean newValue = BoolArgumentType.getBool(context, "value");
                                                            // Writes the public field directly. This matches
                                                            // setShouldRender, since that setter only assigns
                                                            // the field.
                                                            atobusOverlay.shouldRender = newValue;
                                                            // Passing false keeps the feedback from being
                                                            // broadcast to other operators.
                                                            context.getSource().sendSuccess(() -> Component.literal("Render now " + newValue + "."), false);
                                                            return 1;
                                                        })
                                                )
                                        )

                                        .then(Commands.literal("DANGER")
                                                .then(Commands.literal("etbyoverlay")
                                                        .then(Commands.argument("value", BoolArgumentType.bool())
                                                                .executes(context -> {
                                                                    boolean newValue = BoolArgumentType.getBool(context, "value");
                                                                    // Unlike the events/etbyoverlay leaf there is no
                                                                    // timer, so the overlay stays on until this command
                                                                    // sets it false.
                                                                    etbyOverlay.setShouldRender(newValue);
                                                                    context.getSource().sendSuccess(() -> Component.literal("pd now " + newValue + "."), false);
                                                                    return 1;
                                                                })
                                                        )
                                                )



                                                .then(Commands.literal("shake")
                                                        .executes(context -> {


                                                            // Reached as /cyletro dev config DANGER shake.
                                                            shake.startBounce();
                                                            // startBounce takes no arguments, so the shake is
                                                            // not tied to the source player.
                                                            return 1;
                                                        }))



                                        )

                                )
                        )

                        .then(Commands.literal("phase")
                        .then(Commands.literal("get")
                                .executes(context -> {
                                    ServerLevel level = context.getSource().getLevel();

                                    // Loads the saved world data attached to the source's level,
                                    // which holds the persisted tick count.
                                    CyletroWorldData data = CyletroWorldData.get(level);


                                    // The phase comes from the static EventScheduler field, while
                                    // the ticks come from saved data. The set leaf below writes
                                    // both, so after it the two agree.
                                    context.getSource().sendSuccess(() ->
                                                    Component.literal("Phase: " + EventScheduler.currentPhase + " (Ticks: " + data.totalServerTicks + ")"),
                                            false);
                                    return 1;
                                })
                        )

                        .then(Commands.literal("set")
                                .then(Commands.argument("value", IntegerArgumentType.integer(0, 3))
                                        .executes(context -> {
                                            int newPhase = IntegerArgumentType.getInteger(context, "value");
                                            ServerLevel level = context.getSource().getLevel();

                                            CyletroWorldData data = CyletroWorldData.get(level);

                                            // Moves the tick count to the start of the chosen
                                            // phase; for example, phase 2 gives 2 ×
                                            // TICKS_PER_PHASE.
                                            data.totalServerTicks = newPhase * EventScheduler.TICKS_PER_PHASE;


                                            // Marks the saved data as changed so the new tick
                                            // count is written on the next save; without this it
                                            // could be lost when the world reloads.
                                            data.setDirty();

                                            // Sets the static phase right away, so a following
                                            // phase get reports the new value without waiting for
                                            // the scheduler to recompute it.
                                            EventScheduler.currentPhase = newPhase;

                                            context.getSource().sendSuccess(() ->
                                                    Component.literal("Phase set to: " + newPhase), true);
                                            return 1;
                                        })
                                )

                        ))
        );
    }
}
