/*
 * AI goal that chases a player, strikes it on a steady cadence when in reach and teleports near it
 * when stuck or far behind. canUse picks the target and builds the first path, which start then
 * follows. tick re-paths at intervals, counts toward the next hit and checks for a teleport, and
 * stop clears the target and navigation. The path, both timers and the attack counter are
 * per-instance state shared across these calls.
 */
package de.cyletro.procedures;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathComputationType;

public class AggressivePlayerGoal extends Goal {

    private final PathfinderMob mob;
    private final double speedModifier;
    private Path path;
    private long lastPathRecalculation = 0;
    private static final long PATH_RECALCULATION_INTERVAL = 40;
    private static final long TELEPORT_INTERVAL = 100;
    private long lastTeleport = 0;
    private final Random random = new Random();
    private int attackTime = 0;

    public AggressivePlayerGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        // A missing, dead or non-player target is replaced by the nearest player found within 64
        // blocks.
        if (target == null || !target.isAlive() || !(target instanceof Player)) {
            target = mob.level().getNearestPlayer(mob.getX(), mob.getY(), mob.getZ(), 64, true);
        }
        if (target != null && target.isAlive()) {
            // The target is set even when no path is found, in which case the goal does not start.
            mob.setTarget(target);
            path = mob.getNavigation().createPath(target, 0);
            return path != null;
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        if (target != null && target.isAlive()) {
            // The goal keeps running in reach, so tick can count to the next hit.
            return true;
        }
        return false;
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(path, speedModifier);
        // Both timers restart here, so the first re-path waits over 40 game ticks and the first
        // teleport check over 100.
        lastPathRecalculation = mob.level().getGameTime();
        lastTeleport = mob.level().getGameTime();
        attackTime = 0;
    }

    @Override
    public void stop() {
        mob.setTarget(null);
        mob.getNavigation().stop();
    }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (target == null) return;
        mob.getLookControl().setLookAt(target, 30.0f, 30.0f);
        long currentTime = mob.level().getGameTime();
        // The comparison is strict, so after a start at tick 1000 the first re-path happens at
        // tick 1041.
        if (currentTime - lastPathRecalculation > PATH_RECALCULATION_INTERVAL) {
            path = mob.getNavigation().createPath(target, 0);
            if (path != null) {
                mob.getNavigation().moveTo(path, speedModifier);
            }
            lastPathRecalculation = currentTime;
        }
        // Reach is 1.5 times the mob's width, compared squared: a 0.6-wide mob strikes within 0.9
        // blocks, squared 0.81.
        double attackRange = mob.getBbWidth() * 1.5;
        if (mob.distanceToSqr(target) < attackRange * attackRange) {
            mob.getNavigation().stop();
            attackTime++;
            // Twenty consecutive ticks in reach make one hit; stepping out of reach resets the
            // count to zero.
            if (attackTime >= 20) {
                mob.doHurtTarget(target);
                attackTime = 0;
            }
        } else {
            attackTime = 0;
        }
        if (currentTime - lastTeleport > TELEPORT_INTERVAL) {
            // With navigation finished and the target over 5 blocks away the mob teleports;
            // otherwise only beyond 20 blocks. The timer resets whether or not a teleport
            // happened.
            if (mob.getNavigation().isDone() && mob.distanceTo(target) > 5.0) {
                teleportToPlayer(target);
            } else if (mob.distanceTo(target) > 20.0) {
                teleportToPlayer(target);
            }
            lastTeleport = currentTime;
        }
    }

    private void teleportToPlayer(LivingEntity target) {
        if (!(mob.level() instanceof ServerLevel level)) return;
        // Up to 16 random tries in a cube reaching 4 blocks each way from the target; the first
        // accepted spot wins and a fresh path starts from it, and if none pass nothing changes.
        for (int i = 0; i < 16; i++) {
            double randX = target.getX() + (random.nextDouble() - 0.5) * 8;
            double randY = target.getY() + (random.nextDouble() - 0.5) * 8;
            double randZ = target.getZ() + (random.nextDouble() - 0.5) * 8;
            // The int cast truncates toward zero, so -3.7 becomes -3 rather than -4.
            BlockPos teleportPos = new BlockPos((int) randX, (int) randY, (int) randZ);
            if (isSafeTeleportPos(level, teleportPos, target)) {
                // The mob is placed at the block's corner coordinates, not at its centre.
                mob.teleportTo(teleportPos.getX(), teleportPos.getY(), teleportPos.getZ());
                path = mob.getNavigation().createPath(target, 0);
                if (path != null) {
                    mob.getNavigation().moveTo(path, speedModifier);
                }
                return;
            }
        }
    }

    /**
     * A spot passes with a solid-rendering block below, passable blocks at foot and head height,
     * at least 1.5 blocks between the target and the block corner, and no fluid source at foot
     * level.
     */
    private boolean isSafeTeleportPos(ServerLevel level, BlockPos pos, LivingEntity target) {
        BlockPos below = pos.below();
        if (!level.getBlockState(below).isSolidRender(level, below)) return false;
        if (!level.getBlockState(pos).isPathfindable(PathComputationType.LAND) ||
                !level.getBlockState(pos.above()).isPathfindable(PathComputationType.LAND)) {
            return false;
        }
        if (target.distanceToSqr(pos.getX(), pos.getY(), pos.getZ()) < 1.5 * 1.5) return false;
        if (level.getFluidState(pos).isSource()) return false;
        return true;
    }
}
