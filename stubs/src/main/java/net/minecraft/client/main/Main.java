// Stand-in for Minecraft 1.21.1's client entry point: loads the mod, starts the singleplayer world, ticks server
// and client 20 times a second on their own threads, and reads the player's lines from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.ModLoader;

public class Main {
    private static boolean started;

    /** The run folder (config/ and world/), set by standin.run. */
    public static Path runDir() { return Path.of(System.getProperty("standin.run", "run")); }

    /** The host's part, once: load the mod, open the title screen, start the world with Dev in it. */
    public static synchronized MinecraftServer start() throws Exception {
        Minecraft mc = Minecraft.getInstance();
        if (!started) {
            started = true;
            ModLoader.load();
            mc.setScreen(new TitleScreen());
            MinecraftServer server = new MinecraftServer(runDir().resolve("world"));
            mc.setSingleplayerServer(server);
            server.start();
        }
        return mc.getSingleplayerServer();
    }

    /**
     * args are ignored here; the game's main reads options such as --gameDir and --username from
     * them.
     */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = start();
        Minecraft mc = Minecraft.getInstance();
        loop("Server thread", server::tickServer);
        // Client ticks and frames share one 50 ms step here; the game renders frames as often as
        // it can and runs client ticks 20 times a second between them.
        loop("Render thread", () -> {
            mc.tick();
            mc.renderFrame();
        });
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "wait" -> {
                    long until = server.getTickCount() + Long.parseLong(words[1]);
                    while (server.getTickCount() < until) Thread.sleep(5);
                }
                case "mouse" -> {
                    mc.mouseX = Integer.parseInt(words[1]);
                    mc.mouseY = Integer.parseInt(words[2]);
                }
                case "menu" -> mc.execute(() -> mc.setScreen(new TitleScreen()));
                case "play" -> mc.execute(() -> mc.setScreen(null));
                case "join" -> server.execute(() -> {
                    if (server.getPlayerList().getPlayers().isEmpty()) server.joinPlayer();
                });
                default -> {
                    String command = line;
                    if (command.startsWith("/")) {
                        server.execute(() -> server.getPlayerList().getPlayers().stream().findFirst().ifPresentOrElse(
                                player -> server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command),
                                () -> System.out.println("(no player in the world: type join)")));
                    } else if (!line.isBlank()) {
                        System.out.println("(lines: /command, wait N, mouse X Y, menu, play, join, quit)");
                    }
                }
            }
        }
        server.execute(server::stopServer);
        Thread.sleep(200);
        System.exit(0);
    }

    private static void loop(String name, Runnable tick) {
        Thread thread = new Thread(() -> {
            while (true) {
                long next = System.currentTimeMillis() + 50;
                try {
                    tick.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                try {
                    Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
    }
}
