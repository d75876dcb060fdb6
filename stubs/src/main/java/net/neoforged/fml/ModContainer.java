// Stand-in for NeoForge 21.1's ModContainer: holds the mod's id and its client config.
package net.neoforged.fml;

import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private ModConfigSpec clientConfig;

    public ModContainer(String modId) { this.modId = modId; }
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { clientConfig = spec; }

    /** The host's config step: client configs load from config/<modid>-client.toml. */
    void loadConfigs() { if (clientConfig != null) clientConfig.load(Main.runDir().resolve(Path.of("config", modId + "-client.toml"))); }
}
