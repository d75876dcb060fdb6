package de.cyletro.client;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * The world's phase clock: the server ticks counted while a player is online.
 */
public class CyletroWorldData extends SavedData {
    private static final String DATA_NAME = "cyletro_world_data";
    public long totalServerTicks = 0;

    /**
     * One clock for the whole world: it is always kept in the overworld's data storage, whatever
     * level is handed in.
     */
    public static CyletroWorldData get(ServerLevel level) {
        return level.getServer().overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(CyletroWorldData::new, CyletroWorldData::load, null), DATA_NAME);
    }

    private static CyletroWorldData load(CompoundTag tag, HolderLookup.Provider registries) {
        CyletroWorldData data = new CyletroWorldData();
        data.totalServerTicks = tag.getLong("totalServerTicks");
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putLong("totalServerTicks", totalServerTicks);
        return tag;
    }
}
