// Stand-in for Minecraft 1.21.1's EntitySelector: the stand-in has no spectators.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public class EntitySelector {
    public static final Predicate<Entity> NO_SPECTATORS = entity -> true;
}
