package de.cyletro.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Sets the soul level of DynamicFogHandler on the receiving client. The float is the whole wire
 * format.
 */
public record FogPayload(float soulLevel) implements CustomPacketPayload {
    public static final Type<FogPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("cyletro", "fog"));
    public static final StreamCodec<FriendlyByteBuf, FogPayload> CODEC = StreamCodec.of(
            (buf, payload) -> buf.writeFloat(payload.soulLevel()), buf -> new FogPayload(buf.readFloat()));

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
