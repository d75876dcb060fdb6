/*
 * Registers the mod's sound events under the "cyletro" namespace for the sound registry, as
 * deferred holders other code reads with `get()`, such as `TS1` in the title sequence. Each
 * holder's registry name matches the path of its sound location, which is the key the client looks
 * up in the sound definitions.
 */
package de.cyletro.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CyletroModSounds {
	/**
	 * Sound event registry for the "cyletro" namespace. Holders resolve only once this register has
	 * run.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "cyletro");
	/**
	 * Variable-range events are heard at 16 blocks, or 16 times the volume when the volume is
	 * above 1.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> DISC2 = REGISTRY.register("disc2", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cyletro", "disc2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DISC1 = REGISTRY.register("disc1", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cyletro", "disc1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DISC3 = REGISTRY.register("disc3", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cyletro", "disc3")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DISC4 = REGISTRY.register("disc4", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cyletro", "disc4")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DISC5 = REGISTRY.register("disc5", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cyletro", "disc5")));
	/**
	 * A location whose key is missing from the sound definitions resolves but plays nothing on the
	 * client.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> ERRORSSPAMSOUND = REGISTRY.register("errorsspamsound", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cyletro", "errorsspamsound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ENTITYJUMPSCARE = REGISTRY.register("entityjumpscare", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cyletro", "entityjumpscare")));
	public static final DeferredHolder<SoundEvent, SoundEvent> KNOCHEN = REGISTRY.register("knochen", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cyletro", "knochen")));
	/**
	 * Played at volume 5 by the title sequence, so with variable range it carries about 5 × 16 =
	 * 80 blocks.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> TS1 = REGISTRY.register("ts1", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cyletro", "ts1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TITLEWARN = REGISTRY.register("titlewarn", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cyletro", "titlewarn")));
	public static final DeferredHolder<SoundEvent, SoundEvent> YWBNNT = REGISTRY.register("ywbnnt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cyletro", "ywbnnt")));
	/**
	 * Shares the name "lay" with an entity type, but sounds live in their own registry, so the two
	 * never clash.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> LAY = REGISTRY.register("lay", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cyletro", "lay")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MOC = REGISTRY.register("moc", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cyletro", "moc")));
}
