/*
 * Deferred item register for the extendeddispenser namespace; register(eventBus) hands it to the
 * mod event bus so entries are added during registration.
 */
package net.dramelor.extendeddispenser.item;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("extendeddispenser");

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
