// Stand-in for Minecraft 1.21.1's ServerGamePacketListenerImpl: the server's end of the player's connection; titles
// are shown; a disconnect removes the player.
package net.minecraft.server.network;

import java.net.SocketAddress;

import net.minecraft.network.Connection;
import net.minecraft.network.DisconnectionDetails;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final Connection connection;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player, Connection connection) {
        this.server = server;
        this.player = player;
        this.connection = connection;
    }

    public SocketAddress getRemoteAddress() { return connection.getRemoteAddress(); }

    public void send(Packet packet) {
        if (packet instanceof ClientboundSetTitleTextPacket title) System.out.println("[title] " + title.text());
        if (packet instanceof ClientboundSetSubtitleTextPacket sub && !sub.text().getString().isEmpty()) System.out.println("[subtitle] " + sub.text());
    }

    public void disconnect(DisconnectionDetails details) {
        System.out.println("[disconnect] " + player.getName().getString() + ": " + details.reason().getString());
        server.removePlayer(player);
    }
}
