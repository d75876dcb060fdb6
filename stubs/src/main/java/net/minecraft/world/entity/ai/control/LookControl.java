// Stand-in for Minecraft 1.21.1's LookControl: turns the mob to what it looks at, shown when that changes.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;
    private Entity lookingAt;

    public LookControl(Mob mob) { this.mob = mob; }

    public void setLookAt(Entity entity, float deltaYaw, float deltaPitch) {
        mob.setYRot((float) Math.toDegrees(Math.atan2(entity.getZ() - mob.getZ(), entity.getX() - mob.getX())) - 90.0f);
        if (entity != lookingAt) System.out.println("[look] " + mob.getName().getString() + " looks at " + entity.getName().getString());
        lookingAt = entity;
    }
}
