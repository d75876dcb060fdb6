package de.cyletro.client.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Cyletro's phase 1 message. Sent at once, to this player only.
 */
public class ChatCyletro {
    public static void ChatCyletroPhase1(ServerPlayer player) {
        player.sendSystemMessage(Component.literal("<Cyletro> Hello " + player.getName().getString() + ". I see you.")
                .withStyle(ChatFormatting.GRAY));
    }
}
