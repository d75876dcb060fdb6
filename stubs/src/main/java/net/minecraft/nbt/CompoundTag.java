// Stand-in for Minecraft 1.21.1's CompoundTag: named long values, all the mod's saved data holds.
package net.minecraft.nbt;

import java.util.Properties;

public class CompoundTag {
    public final Properties values = new Properties();

    public void putLong(String key, long value) { values.setProperty(key, Long.toString(value)); }
    public long getLong(String key) { return Long.parseLong(values.getProperty(key, "0")); }
}
