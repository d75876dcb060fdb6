// Stand-in for Minecraft 1.21.1's DataFixTypes: the mod's saved data names none.
package net.minecraft.util.datafix;

public enum DataFixTypes {
}
