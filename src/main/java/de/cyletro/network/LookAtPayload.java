/*
 * Sends a block position to the client and turns the local player's eyes toward the centre of that
 * block. STREAM_CODEC pairs write and read, which encode only the position. handle runs the turn
 * as enqueued work and does nothing when no local player exists.
 */
package de.cyletro.network;

import de.cyletro.Cyletro;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record LookAtPayload(BlockPos position) implements CustomPacketPayload {
    public static final Type<LookAtPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("cyletro", "look_at"));
    public static final StreamCodec<FriendlyByteBuf, LookAtPayload> STREAM_CODEC = StreamCodec.of(
        LookAtPayload::write,
        LookAtPayload::read
    );

    private static void write(FriendlyByteBuf buf, LookAtPayload payload) {
        buf.writeBlockPos(payload.position());
    }

    private static LookAtPayload read(FriendlyByteBuf buf) {
        return new LookAtPayload(buf.readBlockPos());
    }

    public static void handle(final LookAtPayload payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            Minecraft minecraft = Minecraft.getInstance();
            // The player is null before a world is joined, so the payload is then dropped without
            // a log line.
            if (minecraft.player != null) {
                // atCenterOf adds 0.5 to each coordinate, so position 10, 64, -3 becomes 10.5,
                // 64.5, -2.5.
                Vec3 targetPos = Vec3.atCenterOf(payload.position());
                minecraft.player.lookAt(EntityAnchorArgument.Anchor.EYES, targetPos);
                Cyletro.LOGGER.info("Received LookAtPayload for position: " + payload.position());
            }
        });
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
