package de.cyletro.client.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Cyletro's phase 2 message. Two lines, sent at once, to this player only.
 */
public class ChatCyletro2 {
    public static void ChatCyletroPhase2(ServerPlayer player) {
        player.sendSystemMessage(Component.literal("<Cyletro> You should have left.")
                .withStyle(ChatFormatting.RED));
        player.sendSystemMessage(Component.literal("<Cyletro> I am closer than you think.")
                .withStyle(ChatFormatting.RED, ChatFormatting.ITALIC));
    }
}
