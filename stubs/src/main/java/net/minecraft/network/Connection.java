// Stand-in for Minecraft 1.21.1's Connection: the server's end of a player's connection, known by the client's address.
package net.minecraft.network;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;

public class Connection {
    private final SocketAddress remoteAddress;

    public Connection(SocketAddress remoteAddress) { this.remoteAddress = remoteAddress; }
    public SocketAddress getRemoteAddress() { return remoteAddress; }

    /**
     * A local channel, or, with target host:port on this machine, a real TCP connection from the client to
     * there, whose client address the server's end keeps. Payloads still pass within the process.
     */
    public static Connection open(String target) {
        if (target == null) return new Connection(new SocketAddress() {
            @Override
            public String toString() { return "local:E"; }
        });
        InetSocketAddress at = new InetSocketAddress(target.substring(0, target.lastIndexOf(':')), Integer.parseInt(target.substring(target.lastIndexOf(':') + 1)));
        try (ServerSocket listener = new ServerSocket(at.getPort(), 1, at.getAddress());
             Socket client = new Socket(at.getAddress(), at.getPort());
             Socket server = listener.accept()) {
            return new Connection(server.getRemoteSocketAddress());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
