// Stand-in for NeoForge 21.1's IPayloadContext: work is queued on the client thread.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;

public interface IPayloadContext {
    default CompletableFuture<Void> enqueueWork(Runnable task) { return CompletableFuture.runAsync(task, Minecraft.getInstance()); }
}
