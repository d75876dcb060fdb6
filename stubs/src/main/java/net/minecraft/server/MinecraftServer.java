// Stand-in for Minecraft 1.21.1's integrated server: one overworld, the player "Dev" and the server tick.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer implements Executor {
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private volatile long tickCount;

    public MinecraftServer(Path worldFolder) { overworld = new ServerLevel(this, worldFolder.resolve("data")); }

    /** Registers the commands and lets the player join. */
    public void start() {
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
        joinPlayer();
    }

    public void joinPlayer() {
        ServerPlayer player = new ServerPlayer(this, overworld, "Dev");
        player.setPos(0.5, 64.0, 0.5);
        playerList.getPlayers().add(player);
        overworld.addFreshEntity(player);
        Minecraft.getInstance().joinWorld(player);
        System.out.println("[join] Dev joined the game");
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void removePlayer(ServerPlayer player) {
        if (!playerList.getPlayers().remove(player)) return;
        player.discard();
        Minecraft.getInstance().leaveWorld();
    }

    public void tickServer() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        tickCount++;
        overworld.tick();
        // Only Post events fire here, from the server loop. NeoForge also posts Pre events, and
        // player tick events come from each player's own tick.
        for (ServerPlayer player : playerList.getPlayers()) NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    /** Saves the world's data. */
    public void stopServer() { overworld.getDataStorage().save(); }
    @Override
    public void execute(Runnable task) { tasks.add(task); }
    public long getTickCount() { return tickCount; }
    public ServerLevel overworld() { return overworld; }
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return Level.OVERWORLD.equals(dimension) ? overworld : null; }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(overworld, null, 4); }
}
