// Stand-in for Minecraft 1.21.1's FriendlyByteBuf: a byte buffer written, then read in the same order.
package net.minecraft.network;

import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    /**
     * The capacity is fixed at 1024 bytes here, while Minecraft's buffer grows as it is written.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readIndex;

    public FriendlyByteBuf writeBoolean(boolean value) {
        bytes.put((byte) (value ? 1 : 0));
        return this;
    }

    public boolean readBoolean() { return bytes.get(readIndex++) != 0; }

    public FriendlyByteBuf writeFloat(float value) {
        bytes.putFloat(value);
        return this;
    }

    public float readFloat() {
        float value = bytes.getFloat(readIndex);
        readIndex += 4;
        return value;
    }

    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        // Writes three ints here, while Minecraft writes one packed long.
        bytes.putInt(pos.getX()).putInt(pos.getY()).putInt(pos.getZ());
        return this;
    }

    public BlockPos readBlockPos() {
        BlockPos pos = new BlockPos(bytes.getInt(readIndex), bytes.getInt(readIndex + 4), bytes.getInt(readIndex + 8));
        readIndex += 12;
        return pos;
    }
}
