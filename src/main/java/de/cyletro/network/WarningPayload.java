/*
 * Empty payload under the cyletro:start_warning id. StreamCodec.unit writes no bytes and every
 * decode yields the same shared instance, so the arrival of this payload type is itself the
 * signal.
 */
package de.cyletro.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record WarningPayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<WarningPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("cyletro", "start_warning"));
    public static final StreamCodec<FriendlyByteBuf, WarningPayload> CODEC = StreamCodec.unit(new WarningPayload());
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
