/*
 * Sends the phase 3 chat lines to one server player as system messages, both in dark red and the
 * first also bold.
 */
package de.cyletro.client.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Cyletro's phase 3 message. Two lines, sent at once, to this player only.
 */
public class ChatCyletro3 {
    public static void ChatCyletroPhase3(ServerPlayer player) {
        player.sendSystemMessage(Component.literal("<Cyletro> THERE IS NO WAY OUT.")
                .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
        // The player's name is read when the message is sent, so the test player Dev gets "Dev,
        // you belong to me now."
        player.sendSystemMessage(Component.literal("<Cyletro> " + player.getName().getString() + ", you belong to me now.")
                .withStyle(ChatFormatting.DARK_RED));
    }
}
