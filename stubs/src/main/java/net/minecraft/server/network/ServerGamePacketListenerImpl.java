// Stand-in for Minecraft 1.21.1's ServerGamePacketListenerImpl: titles are shown; a disconnect removes the player.
package net.minecraft.server.network;

import net.minecraft.network.DisconnectionDetails;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final MinecraftServer server;
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    public void send(Packet packet) {
        if (packet instanceof ClientboundSetTitleTextPacket title) System.out.println("[title] " + title.text());
        if (packet instanceof ClientboundSetSubtitleTextPacket sub && !sub.text().getString().isEmpty()) System.out.println("[subtitle] " + sub.text());
    }

    public void disconnect(DisconnectionDetails details) {
        System.out.println("[disconnect] " + player.getName().getString() + ": " + details.reason().getString());
        server.removePlayer(player);
    }
}
