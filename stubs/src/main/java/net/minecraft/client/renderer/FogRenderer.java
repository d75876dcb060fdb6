// Stand-in for Minecraft 1.21.1's FogRenderer: only its fog modes are used.
package net.minecraft.client.renderer;

public class FogRenderer {
    public enum FogMode { FOG_TERRAIN }
}
