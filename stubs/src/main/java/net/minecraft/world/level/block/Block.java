// Stand-in for Minecraft 1.21.1's Block: solid or not.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_CLIENTS = 2;
    private final BlockState defaultState;

    public Block(boolean solid) { defaultState = new BlockState(this, solid); }
    public BlockState defaultBlockState() { return defaultState; }
}
