// Stand-in for Minecraft 1.21.1's Connection: only the address it is connected to.
package net.minecraft.network;

import java.net.SocketAddress;

public class Connection {
    private final SocketAddress remoteAddress;

    public Connection(SocketAddress remoteAddress) { this.remoteAddress = remoteAddress; }
    public SocketAddress getRemoteAddress() { return remoteAddress; }
}
