package de.cyletro;

import de.cyletro.config.CyletroModConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * The mod as the stand-in host loads it, once for all tests, driven tick by tick. Random events are
 * off (eventRate 0) unless a test turns them on.
 */
public final class Game {
    public static final Minecraft mc = Minecraft.getInstance();
    public static final MinecraftServer server;

    static {
        try {
            server = Main.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        CyletroModConfig.CLIENT.eventRate.set(0);
    }

    private Game() {
    }

    /** Runs the action and returns the lines the host showed meanwhile. */
    public static synchronized List<String> capture(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        System.setOut(new PrintStream(shown, true));
        try {
            action.run();
        } finally {
            System.setOut(console);
        }
        console.print(shown);
        return shown.toString().lines().toList();
    }

    /** Dev, joined again if a test disconnected him. */
    public static ServerPlayer player() {
        if (server.getPlayerList().getPlayers().isEmpty()) server.joinPlayer();
        return server.getPlayerList().getPlayers().get(0);
    }

    /** A command typed by Dev. */
    public static List<String> command(String command) {
        ServerPlayer player = player();
        return capture(() -> server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command));
    }

    public static List<String> serverTicks(int n) {
        return capture(() -> {
            for (int i = 0; i < n; i++) server.tickServer();
        });
    }

    /** n client ticks, each followed by a frame. */
    public static List<String> clientTicks(int n) {
        return capture(() -> {
            for (int i = 0; i < n; i++) {
                mc.tick();
                mc.renderFrame();
            }
        });
    }
}
