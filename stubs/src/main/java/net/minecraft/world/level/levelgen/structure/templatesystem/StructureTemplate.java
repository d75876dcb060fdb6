// Stand-in for Minecraft 1.21.1's StructureTemplate: blocks copied from a level and placed, rotated, in another spot.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    /**
     * The entities flag is ignored: only blocks are copied, while Minecraft can also copy
     * entities.
     */
    public void fillFromWorld(Level level, BlockPos corner, Vec3i size, boolean withEntities, Block toIgnore) {
        blocks.clear();
        for (int x = 0; x < size.getX(); x++)
            for (int y = 0; y < size.getY(); y++)
                for (int z = 0; z < size.getZ(); z++) {
                    BlockState state = level.getBlockState(corner.offset(x, y, z));
                    if (state.getBlock() != toIgnore) blocks.put(new BlockPos(x, y, z), state);
                }
    }

    /** Places each block at pos plus its offset turned about the pivot. */
    public boolean placeInWorld(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        // States are set as they are, not turned to match the rotation as in Minecraft, and the
        // random source is unused.
        blocks.forEach((offset, state) -> {
            int x = offset.getX() - pivot.getX();
            int z = offset.getZ() - pivot.getZ();
            int[] turned = switch (settings.getRotation()) {
                case NONE -> new int[] {x, z};
                case CLOCKWISE_90 -> new int[] {-z, x};
                case CLOCKWISE_180 -> new int[] {-x, -z};
                case COUNTERCLOCKWISE_90 -> new int[] {z, -x};
            };
            level.setBlock(pos.offset(pivot.getX() + turned[0], offset.getY(), pivot.getZ() + turned[1]), state, flags);
        });
        return true;
    }
}
