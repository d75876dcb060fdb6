// Stand-in for NeoForge 21.1's NeoForge: the game bus, which refuses mod-bus events as NeoForge's does.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(eventType -> {
        if (IModBusEvent.class.isAssignableFrom(eventType)) { throw new IllegalArgumentException(eventType.getSimpleName() + " is a mod-bus event and cannot be listened to on the game bus"); }
    }).build();
}
