package de.cyletro;

import static java.nio.charset.StandardCharsets.UTF_8;

import de.cyletro.config.CyletroModConfig;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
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
    /** All the host shows, kept as well as printed; System.out is replaced once, so no line is split. */
    private static final Shown shown = new Shown();

    static {
        PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                shown.write(b);
                console.write(b);
            }
        }, true));
        try {
            server = Main.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        CyletroModConfig.CLIENT.eventRate.set(0);
    }

    private Game() {
    }

    /** Runs the action and returns the lines the host showed meanwhile, from any thread. */
    public static List<String> capture(Runnable action) {
        int start = shown.size();
        action.run();
        return shown.since(start).lines().toList();
    }

    private static final class Shown extends ByteArrayOutputStream {
        synchronized String since(int start) {
            return new String(buf, start, count - start, UTF_8);
        }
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
