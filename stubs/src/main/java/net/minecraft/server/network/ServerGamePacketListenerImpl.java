// Stand-in for Minecraft 1.21.1's ServerGamePacketListenerImpl: the server's end of the player's connection; titles
// are shown; a disconnect removes the player.
package net.minecraft.server.network;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;

import net.minecraft.network.DisconnectionDetails;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final SocketAddress remoteAddress;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
        this.remoteAddress = connect(System.getProperty("standin.connect"));
    }

    /**
     * The client's address: a local channel, or, when the setting standin.connect points the client at host:port
     * on this machine, the client's end of a real TCP connection made there. Payloads still pass within the process.
     */
    private static SocketAddress connect(String target) {
        if (target == null) return new SocketAddress() {
            @Override
            public String toString() { return "local:E"; }
        };
        InetSocketAddress at = new InetSocketAddress(target.substring(0, target.lastIndexOf(':')), Integer.parseInt(target.substring(target.lastIndexOf(':') + 1)));
        try (ServerSocket listener = new ServerSocket(at.getPort(), 1, at.getAddress());
             Socket client = new Socket(at.getAddress(), at.getPort());
             Socket server = listener.accept()) {
            return server.getRemoteSocketAddress();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public SocketAddress getRemoteAddress() { return remoteAddress; }

    public void send(Packet packet) {
        if (packet instanceof ClientboundSetTitleTextPacket title) System.out.println("[title] " + title.text());
        if (packet instanceof ClientboundSetSubtitleTextPacket sub && !sub.text().getString().isEmpty()) System.out.println("[subtitle] " + sub.text());
    }

    public void disconnect(DisconnectionDetails details) {
        System.out.println("[disconnect] " + player.getName().getString() + ": " + details.reason().getString());
        server.removePlayer(player);
    }
}
