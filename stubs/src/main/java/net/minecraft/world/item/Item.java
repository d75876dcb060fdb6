// Stand-in for Minecraft 1.21.1's Item: of its properties, only the jukebox song is kept (no inventory here).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class Item {
    public final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    public static class Properties {
        public ResourceKey<JukeboxSong> jukeboxSong;

        public Properties stacksTo(int maxStackSize) { return this; }
        public Properties fireResistant() { return this; }
        public Properties rarity(Rarity rarity) { return this; }

        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) {
            jukeboxSong = song;
            return this;
        }
    }
}
