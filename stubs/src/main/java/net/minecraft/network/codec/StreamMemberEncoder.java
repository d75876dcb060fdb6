// Stand-in for Minecraft 1.21.1's StreamMemberEncoder: an encoder written as a method of the value.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamMemberEncoder<O, T> {
    void encode(T value, O buffer);
}
