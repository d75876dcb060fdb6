/*
 * Carries one boolean to the client and applies it to KnochenOverlay's render flag. CODEC writes
 * the flag through write and rebuilds the record through the private buffer constructor. handle
 * queues the change on the payload context's work queue and then again on the Minecraft client
 * executor before calling setShouldRender.
 */
package de.cyletro.network;

import de.cyletro.client.screens.KnochenOverlay;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record KnochenOverlayPacket(boolean shouldRender) implements CustomPacketPayload {

    public static final Type<KnochenOverlayPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("cyletro", "knochen_overlay_packet"));

    public static final StreamCodec<FriendlyByteBuf, KnochenOverlayPacket> CODEC = CustomPacketPayload.codec(
            KnochenOverlayPacket::write, KnochenOverlayPacket::new);

    /**
     * Reads exactly the one boolean that write emits, so the two must stay in the same order and
     * type.
     */
    private KnochenOverlayPacket(FriendlyByteBuf buffer) {
        this(buffer.readBoolean());
    }

    private void write(FriendlyByteBuf buffer) {
        buffer.writeBoolean(this.shouldRender);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(IPayloadContext context) {
        context.enqueueWork(() -> Minecraft.getInstance().execute(() ->
                KnochenOverlay.setShouldRender(shouldRender)));
    }
}
