// Stand-in for FML's FMLCommonSetupEvent: common setup; enqueued work runs once the event is through.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLCommonSetupEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        // Throwing work never completes its future.
        work.add(() -> { runnable.run(); done.complete(null); });
        return done;
    }

    public void runEnqueuedWork() { work.forEach(Runnable::run); }
}
