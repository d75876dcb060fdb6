// Stand-in for Minecraft 1.21.1's ClientPacketListener: the client's connection to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.network.Connection;

public class ClientPacketListener {
    private final Connection connection;

    public ClientPacketListener(Connection connection) { this.connection = connection; }
    public Connection getConnection() { return connection; }
}
