// Stand-in for Minecraft 1.21.1's DisconnectionDetails.
package net.minecraft.network;

import net.minecraft.network.chat.Component;

public record DisconnectionDetails(Component reason) {
}
