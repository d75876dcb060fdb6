// Stand-in for Minecraft 1.21.1's PathNavigation: walks straight at the path's block, 0.25 blocks a tick
// times the speed.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.pathfinder.Path;

public class PathNavigation {
    private final Mob mob;
    private Path path;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }
    /**
     * No pathfinding here: the path is only the target's block, so blocks in the way and the
     * accuracy are ignored, unlike Minecraft.
     */
    public Path createPath(Entity target, int accuracy) { return target == null ? null : new Path(target.blockPosition()); }

    public boolean moveTo(Path path, double speed) {
        this.path = path;
        this.speed = speed;
        return path != null;
    }

    public void stop() { path = null; }
    public boolean isDone() { return path == null; }

    public void tick() {
        if (path == null) return;
        BlockPos to = path.getTarget();
        double dx = to.getX() + 0.5 - mob.getX();
        double dy = to.getY() - mob.getY();
        double dz = to.getZ() + 0.5 - mob.getZ();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double step = 0.25 * speed;
        if (distance <= step) {
            mob.setPos(to.getX() + 0.5, to.getY(), to.getZ() + 0.5);
            path = null;
        } else {
            mob.setPos(mob.getX() + dx / distance * step, mob.getY() + dy / distance * step, mob.getZ() + dz / distance * step);
        }
    }
}
