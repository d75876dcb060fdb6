// Stand-in for Minecraft 1.21.1's ServerPlayer: chat sent to it is shown.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        connection = new ServerGamePacketListenerImpl(server, this);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    /**
     * Both message methods only print to standard output, where Minecraft's ServerPlayer sends a
     * packet to the client.
     */
    public void sendSystemMessage(Component message) { System.out.println("[chat] " + message); }
    @Override
    public void displayClientMessage(Component message, boolean overlay) { System.out.println((overlay ? "[actionbar] " : "[chat] ") + message); }

    /** Dev is an operator (permission level 4). */
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(serverLevel(), this, 4); }
}
