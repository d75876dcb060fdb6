// Stand-in for Minecraft 1.21.1's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent WITHER_SPAWN = SoundEvent.createVariableRangeEvent(ResourceLocation.parse("entity.wither.spawn"));
    public static final Holder<SoundEvent> AMBIENT_CAVE = Holder.direct(SoundEvent.createVariableRangeEvent(ResourceLocation.parse("ambient.cave")));
}
