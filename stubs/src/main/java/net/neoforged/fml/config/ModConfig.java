// Stand-in for NeoForge 21.1's ModConfig: only the config type is used.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type { CLIENT }
}
