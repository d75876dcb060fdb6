// Stand-in for Minecraft 1.21.1's ClientboundSetTitlesAnimationPacket: fade in, stay and fade out in ticks.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) implements Packet {
}
