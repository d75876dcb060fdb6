/*
 * Registers the five mob types in a deferred register that the Cyletro constructor binds to the
 * mod bus. Each type is built lazily in its supplier with the same 0.6 by 1.95 hitbox. When the
 * attribute creation event fires, each type receives the default monster attributes.
 */
package de.cyletro.init;

import de.cyletro.entity.KnochenEntity;
import de.cyletro.entity.PumpkinEntity;
import de.cyletro.entity.etbyEntity;
import de.cyletro.entity.layEntity;
import de.cyletro.entity.mocEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Monster;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's mobs, each a monster of humanoid size. A living entity can only be made once its
 * attributes are registered below.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class CyletroModEntities {
	/**
	 * The holders below resolve only after this register has been bound to the mod bus and the
	 * entity registry has been filled. Calling get() on them earlier fails.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "cyletro");
	public static final DeferredHolder<EntityType<?>, EntityType<KnochenEntity>> KNOCHEN = register("knochen", EntityType.Builder.of(KnochenEntity::new, MobCategory.MONSTER));
	public static final DeferredHolder<EntityType<?>, EntityType<PumpkinEntity>> PUMPKIN = register("pumpkin", EntityType.Builder.of(PumpkinEntity::new, MobCategory.MONSTER));
	public static final DeferredHolder<EntityType<?>, EntityType<layEntity>> LAY = register("lay", EntityType.Builder.of(layEntity::new, MobCategory.MONSTER));
	public static final DeferredHolder<EntityType<?>, EntityType<etbyEntity>> ETBY = register("etby", EntityType.Builder.of(etbyEntity::new, MobCategory.MONSTER));
	public static final DeferredHolder<EntityType<?>, EntityType<mocEntity>> MOC = register("moc", EntityType.Builder.of(mocEntity::new, MobCategory.MONSTER));

	/**
	 * The sized and build calls run only when the register invokes the supplier, so each type is
	 * created once and is named by its own id.
	 */
	private static <T extends Monster> DeferredHolder<EntityType<?>, EntityType<T>> register(String name, EntityType.Builder<T> builder) {
		return REGISTRY.register(name, () -> builder.sized(0.6f, 1.95f).build(name));
	}

	/**
	 * A mob added to REGISTRY also needs a matching put here, because the class comment says a
	 * living entity cannot be made without its attributes.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// These are the plain monster defaults. A mob that needs other health or speed would get
		// its own attribute builder here instead.
		event.put(KNOCHEN.get(), Monster.createMonsterAttributes().build());
		event.put(PUMPKIN.get(), Monster.createMonsterAttributes().build());
		event.put(LAY.get(), Monster.createMonsterAttributes().build());
		event.put(ETBY.get(), Monster.createMonsterAttributes().build());
		event.put(MOC.get(), Monster.createMonsterAttributes().build());
	}
}
