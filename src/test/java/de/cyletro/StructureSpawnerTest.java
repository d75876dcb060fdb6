/*
 * Checks StructureSpawner.spawnCustomStructureInAir by saving two 3×3×3 templates from the world
 * and asking for placements above Dev. solid() probes heights 84 to 86 around a column and clears
 * every block it probes, so each check starts from air. An unknown template name must place
 * nothing, and the first real placement must block a second one, even far away.
 */
package de.cyletro;

import static org.junit.jupiter.api.Assertions.*;

import de.cyletro.events.StructureSpawner;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class StructureSpawnerTest {
    // any solid block 84..86 high within 2 of (x0, 0); cleared after
    static boolean solid(ServerLevel l, int x0) {
        boolean s = false;
        for (int x = -2; x < 3; x++)
            for (int y = 84; y < 87; y++)
                for (int z = -2; z < 3; z++) {
                    BlockPos p = new BlockPos(x0 + x, y, z);
                    s |= l.getBlockState(p).isSolidRender(l, p);
                    l.setBlock(p, Blocks.AIR.defaultBlockState(), 2);
                }
        return s;
    }

    // a missing template neither places nor starts the cooldown; then once per player
    @Test
    void placedAboveDevOncePerCooldown() {
        ServerLevel l = Game.server.overworld();
        ServerPlayer dev = Game.player();
        // Both templates are captured from the blocks at heights 61 to 63 near the origin, so they
        // hold whatever the world has there.
        for (String t : new String[] {"a", "b"})
            l.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("cyletro", "t" + t))
                    .fillFromWorld(l, new BlockPos(0, 61, 0), new Vec3i(3, 3, 3), false, null);
        StructureSpawner.spawnCustomStructureInAir(l, dev, "none");
        assertFalse(solid(l, 0));
        StructureSpawner.spawnCustomStructureInAir(l, dev, "ta");
        assertTrue(solid(l, 0));
        // Dev is moved 100 blocks along x so the second placement would land apart from the first;
        // its column must stay empty.
        dev.setPos(100.5, 64, 0.5);
        StructureSpawner.spawnCustomStructureInAir(l, dev, "tb");
        dev.setPos(0.5, 64, 0.5);
        assertFalse(solid(l, 100));
    }
}
