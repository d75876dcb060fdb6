package de.cyletro.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Music disc item: unstackable, immune to fire and lava, and playable in jukeboxes via
 * cyletro:disc_2.
 */
public class Disc2Item extends Item {
	public Disc2Item() {
		super(new Item.Properties().stacksTo(1).fireResistant().rarity(Rarity.COMMON).jukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.fromNamespaceAndPath("cyletro", "disc_2"))));
	}
}
