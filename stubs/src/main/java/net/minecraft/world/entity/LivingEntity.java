// Stand-in for Minecraft 1.21.1's LivingEntity: health from the attributes registered for its type.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    final AttributeSupplier attributes;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = this instanceof Player ? new AttributeSupplier(20.0f, 1.0f) : DefaultAttributes.getSupplier(type);
        health = attributes.maxHealth();
    }

    /** The host's damage: shown, and taken from the health. */
    public boolean hurt(float amount) {
        health = Math.max(0, health - amount);
        System.out.printf("[hurt] %s took %.1f (health %.1f)%n", getName().getString(), amount, health);
        return true;
    }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0; }
}
