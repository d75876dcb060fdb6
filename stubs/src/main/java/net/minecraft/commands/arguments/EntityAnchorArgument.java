// Stand-in for Minecraft 1.21.1's EntityAnchorArgument: only its anchors are used.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
    public enum Anchor { FEET, EYES }
}
