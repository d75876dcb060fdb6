// Stand-in for Minecraft 1.21.1's Level: a flat world (solid below y = 64, air above, plus blocks set by code)
// with its entities, time and sounds.
package net.minecraft.world.level;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(
            ResourceKey.createRegistryKey(ResourceLocation.parse("dimension")), ResourceLocation.parse("overworld"));
    public final RandomSource random = RandomSource.create();
    protected final List<Entity> entities = new CopyOnWriteArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();
    private final boolean clientSide;
    protected long gameTime;
    protected long dayTime;

    protected Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    public long getGameTime() { return gameTime; }
    public long getDayTime() { return dayTime; }
    public RandomSource getRandom() { return random; }
    public List<? extends Player> players() { return getEntitiesOfClass(Player.class, null); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }

    /** Entities of the class whose position lies in the box (any position when the box is null). */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box == null || box.contains(e.getX(), e.getY(), e.getZ())).filter(filter).toList();
    }

    /**
     * The creativePlayers flag is ignored here, so no player is skipped for its game mode as
     * Minecraft does.
     */
    public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers) {
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Player p : players()) {
            double d = (p.getX() - x) * (p.getX() - x) + (p.getY() - y) * (p.getY() - y) + (p.getZ() - z) * (p.getZ() - z);
            if (p.isAlive() && d < best) {
                best = d;
                nearest = p;
            }
        }
        return nearest;
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        System.out.printf("[entity] added %s at %.1f, %.1f, %.1f%n", entity.getName().getString(), entity.getX(), entity.getY(), entity.getZ());
        return true;
    }

    public void removeEntity(Entity entity) { if (entities.remove(entity)) System.out.println("[entity] removed " + entity.getName().getString()); }
    /**
     * Only prints the sound; volume, pitch, source and the excluded player are all ignored, unlike
     * Minecraft, which sends the sound to nearby players.
     */
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { System.out.printf("[sound] %s at %.1f, %.1f, %.1f%n", sound.getLocation(), x, y, z); }
    public void playSound(Player except, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) { playSound(except, x, y, z, sound.value(), source, volume, pitch); }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState set = blocks.get(pos);
        return set != null ? set : (pos.getY() < 64 ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    /**
     * Flags are ignored, so no neighbour or client updates happen, and true comes back even when
     * the state is unchanged, where Minecraft returns false.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * Always empty here, unlike Minecraft, which reads the fluid held at the position.
     */
    public FluidState getFluidState(BlockPos pos) { return FluidState.EMPTY; }
}
