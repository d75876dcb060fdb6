/*
 * Registers five disc items in a deferred register, each under its id with its own item class's
 * constructor as the supplier. The Cyletro constructor binds the register to the mod bus, and the
 * items exist only once the item registry event has run.
 */
package de.cyletro.init;

import de.cyletro.item.Disc1Item;
import de.cyletro.item.Disc2Item;
import de.cyletro.item.Disc3Item;
import de.cyletro.item.Disc4Item;
import de.cyletro.item.Disc5Item;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The music discs. Each plays the jukebox song of the same id.
 */
public class CyletroModItems {
	/**
	 * The holders resolve only after the item registry event, so calling get() on them earlier
	 * fails.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.ITEM, "cyletro");
	public static final DeferredHolder<Item, Item> DISC_1 = REGISTRY.register("disc_1", Disc1Item::new);
	public static final DeferredHolder<Item, Item> DISC_2 = REGISTRY.register("disc_2", Disc2Item::new);
	public static final DeferredHolder<Item, Item> DISC_3 = REGISTRY.register("disc_3", Disc3Item::new);
	public static final DeferredHolder<Item, Item> DISC_4 = REGISTRY.register("disc_4", Disc4Item::new);
	public static final DeferredHolder<Item, Item> DISC_5 = REGISTRY.register("disc_5", Disc5Item::new);
}
