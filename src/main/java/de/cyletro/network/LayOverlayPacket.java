/*
 * Registered as a play-to-client payload whose handler passes the flag to
 * layOverlay.setShouldRender on the client's main thread.
 */
package de.cyletro.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Server-to-client toggle for the lay overlay. The single boolean is the whole wire format.
 */
public record LayOverlayPacket(boolean shouldRender) implements CustomPacketPayload {
    /**
     * Client and server must both know this id to decode the packet.
     */
    public static final Type<LayOverlayPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("cyletro", "lay_overlay_packet"));
    /**
     * The writer and reader must stay symmetric, with one boolean each way. Adding a field means
     * changing both lambdas in step.
     */
    public static final StreamCodec<FriendlyByteBuf, LayOverlayPacket> CODEC = StreamCodec.of(
            (buf, payload) -> buf.writeBoolean(payload.shouldRender()), buf -> new LayOverlayPacket(buf.readBoolean()));

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
