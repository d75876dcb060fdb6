// Stand-in for Minecraft 1.21.1's MobSpawnType.
package net.minecraft.world.entity;

public enum MobSpawnType { EVENT }
