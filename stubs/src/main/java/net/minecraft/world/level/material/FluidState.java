// Stand-in for Minecraft 1.21.1's FluidState: the flat world holds no fluid.
package net.minecraft.world.level.material;

public class FluidState {
    public static final FluidState EMPTY = new FluidState();

    public boolean isSource() { return false; }
}
