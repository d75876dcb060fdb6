// Stand-in for Minecraft 1.21.1's DimensionDataStorage: saved data by name, in files under the world's data folder.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Path dataFolder;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path dataFolder) { this.dataFolder = dataFolder; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, n -> {
            Path file = dataFolder.resolve(n + ".dat");
            if (!Files.exists(file)) return factory.constructor().get();
            CompoundTag tag = new CompoundTag();
            try (Reader in = Files.newBufferedReader(file)) {
                tag.values.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // The data fixer for the type never runs and the registries come as null, unlike
            // Minecraft.
            return factory.deserializer().apply(tag, null);
        });
    }

    /** Writes each dirty entry. */
    public void save() {
        cache.forEach((name, data) -> {
            if (!data.isDirty()) return;
            try {
                Files.createDirectories(dataFolder);
                try (Writer out = Files.newBufferedWriter(dataFolder.resolve(name + ".dat"))) {
                    data.save(new CompoundTag(), null).values.store(out, name);
                }
            } catch (IOException e) {
                // Minecraft logs a failed write; here it throws, and any entries not yet visited
                // are left unsaved.
                throw new UncheckedIOException(e);
            }
            data.setDirty(false);
        });
    }
}
