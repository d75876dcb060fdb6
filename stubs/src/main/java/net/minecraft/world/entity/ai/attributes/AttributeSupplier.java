// Stand-in for Minecraft 1.21.1's AttributeSupplier: a monster's health and attack damage.
package net.minecraft.world.entity.ai.attributes;

public record AttributeSupplier(float maxHealth, float attackDamage) {
    public static class Builder {
        public AttributeSupplier build() { return new AttributeSupplier(20.0f, 2.0f); }
    }
}
