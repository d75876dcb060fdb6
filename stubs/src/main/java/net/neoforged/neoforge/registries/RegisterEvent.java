// Stand-in for NeoForge 21.1's RegisterEvent: posted once for each registry.
package net.neoforged.neoforge.registries;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
    private final Registry<?> registry;

    public RegisterEvent(Registry<?> registry) { this.registry = registry; }

    /**
     * Hands over the registry itself, not NeoForge's RegisterHelper.
     */
    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<Registry<T>> registrar) { if (key.equals(registry.key())) registrar.accept((Registry<T>) registry); }
}
