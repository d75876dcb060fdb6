// Stand-in for Minecraft 1.21.1's HolderLookup: only its Provider type is named.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
