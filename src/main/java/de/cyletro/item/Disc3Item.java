package de.cyletro.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Music disc item: unstackable, immune to fire and lava, and playable in jukeboxes via
 * cyletro:disc_3.
 */
public class Disc3Item extends Item {
	public Disc3Item() {
		super(new Item.Properties().stacksTo(1).fireResistant().rarity(Rarity.COMMON).jukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.fromNamespaceAndPath("cyletro", "disc_3"))));
	}
}
