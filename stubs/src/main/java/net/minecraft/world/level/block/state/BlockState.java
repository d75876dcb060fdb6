// Stand-in for Minecraft 1.21.1's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.pathfinder.PathComputationType;

public record BlockState(Block getBlock, boolean solid) {
    public boolean isSolidRender(BlockGetter level, BlockPos pos) { return solid; }
    /**
     * The computation type is ignored here: any non-solid block counts as pathfindable.
     */
    public boolean isPathfindable(PathComputationType type) { return !solid; }
}
