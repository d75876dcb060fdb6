// Stand-in for Minecraft 1.21.1's Entity: position, rotation, size and a tick.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /**
     * Does nothing here, while Minecraft's tick runs the base entity update.
     */
    public void tick() {
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    /**
     * Uses the type's toString here, not the translated description that Minecraft uses.
     */
    public Component getName() { return Component.literal(type.toString()); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public float getBbWidth() { return type.width; }
    public double distanceToSqr(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.x, other.y, other.z); }
    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }

    /** Turns to face the target from the feet or the eyes (at 0.85 of the height). */
    public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        double dx = target.x - x;
        double dy = target.y - (anchor == EntityAnchorArgument.Anchor.EYES ? y + type.height * 0.85 : y);
        double dz = target.z - z;
        xRot = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        // Neither angle is wrapped into -180 to 180 here, unlike Minecraft's lookAt.
        yRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f;
    }

    public boolean isAlive() { return !removed; }

    public void discard() {
        removed = true;
        level.removeEntity(this);
    }
}
