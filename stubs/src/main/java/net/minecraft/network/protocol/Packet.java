// Stand-in for Minecraft 1.21.1's Packet: a message from the server to a player's client.
package net.minecraft.network.protocol;

public interface Packet {
}
