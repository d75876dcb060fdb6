// Stand-in for Minecraft 1.21.1's ServerLevel: ticks its entities; day time and weather are shown when they change.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final StructureTemplateManager structureManager = new StructureTemplateManager();
    private String weather = "clear";
    private long shownDayTime = -1;

    public ServerLevel(MinecraftServer server, Path dataFolder) {
        super(false);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(dataFolder);
    }

    public void tick() {
        gameTime++;
        // Day time always advances here. Minecraft skips it when the daylight cycle rule is off.
        dayTime++;
        for (Entity entity : entities) { if (entity.isAlive()) entity.tick(); }
    }

    @Override
    public List<ServerPlayer> players() { return getEntitiesOfClass(ServerPlayer.class, null); }
    public MinecraftServer getServer() { return server; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public StructureTemplateManager getStructureManager() { return structureManager; }

    public void setDayTime(long time) {
        if (time != shownDayTime) System.out.println("[time] day time set to " + time);
        dayTime = shownDayTime = time;
    }

    /**
     * clearTime and weatherTime are ignored here. Minecraft stores them as weather durations.
     */
    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        String next = thundering ? "thunder" : raining ? "rain" : "clear";
        if (!next.equals(weather)) System.out.println("[weather] " + next);
        weather = next;
    }
}
