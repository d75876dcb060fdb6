// Stand-in for Minecraft 1.21.1's Player: a named living entity; one name keeps one UUID.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Component getName() { return Component.literal(name); }

    /**
     * Shows nothing here; Minecraft shows the message in chat, or above the hotbar when overlay is
     * true.
     */
    public void displayClientMessage(Component message, boolean overlay) {
    }
}
