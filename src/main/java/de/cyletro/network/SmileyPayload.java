/*
 * Empty payload under the cyletro:start_smiley id. StreamCodec.unit writes no bytes and every
 * decode yields the same shared instance, so the payload type alone carries the signal.
 */
package de.cyletro.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SmileyPayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SmileyPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("cyletro", "start_smiley"));
    public static final StreamCodec<FriendlyByteBuf, SmileyPayload> CODEC = StreamCodec.unit(new SmileyPayload());
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
