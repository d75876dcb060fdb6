// Stand-in for Minecraft 1.21.1's JukeboxSong: songs are data files (data/<namespace>/jukebox_song/<name>.json).
package net.minecraft.world.item;

public record JukeboxSong() {
}
