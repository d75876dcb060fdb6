package de.cyletro.client.chat;

import de.cyletro.init.CyletroModSounds;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;

/**
 * Warns the player that Cyletro is coming and plays the ywbnnt sound at them.
 */
public class ChatCyletroSpawn {
    public static void CyletroIsComing(ServerPlayer player) {
        player.sendSystemMessage(Component.literal("Cyletro is coming.")
                .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(), CyletroModSounds.YWBNNT.get(), SoundSource.MASTER, 5.0f, 1.0f);
    }
}
