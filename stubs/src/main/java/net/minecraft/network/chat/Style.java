// Stand-in for Minecraft 1.21.1's Style: colour and the formats the mod sets.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, boolean bold, boolean italic, boolean obfuscated) {
    public static final Style EMPTY = new Style(null, false, false, false);

    public Style withColor(TextColor color) { return new Style(color, bold, italic, obfuscated); }
    public Style withColor(ChatFormatting formatting) { return withColor(TextColor.fromRgb(formatting.getColor())); }
    /**
     * A null argument fails on unboxing here, while Minecraft's Style takes null as unset.
     */
    public Style withObfuscated(Boolean obfuscated) { return new Style(color, bold, italic, obfuscated); }
    public Style applyFormat(ChatFormatting f) { return f.isColor() ? withColor(f) : new Style(color, bold || f == ChatFormatting.BOLD, italic || f == ChatFormatting.ITALIC, obfuscated); }
    @Override
    public String toString() { return (color == null ? "" : " " + color) + (bold ? " bold" : "") + (italic ? " italic" : "") + (obfuscated ? " obfuscated" : ""); }
}
