// Stand-in for Minecraft 1.21.1's LocalPlayer: the client's player, whose view turning is shown.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer extends Player {
    /**
     * The game's constructor also needs the client, the connection, the stats and the recipe book.
     */
    public LocalPlayer(ClientLevel level, String name) { super(level, name); }

    @Override
    public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        super.lookAt(anchor, target);
        System.out.printf("[view] %s turned to %.1f, %.1f, %.1f (yaw %.1f, pitch %.1f)%n", getName().getString(), target.x, target.y, target.z, getYRot(), getXRot());
    }
}
