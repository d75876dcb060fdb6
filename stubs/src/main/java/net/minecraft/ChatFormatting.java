// Stand-in for Minecraft 1.21.1's ChatFormatting: colours carry their RGB value, the rest are formats.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED(0xAA0000), DARK_GRAY(0x555555), GRAY(0xAAAAAA), GREEN(0x55FF55), RED(0xFF5555), YELLOW(0xFFFF55),
    WHITE(0xFFFFFF), OBFUSCATED(-1), BOLD(-1), ITALIC(-1);

    private final int color;

    ChatFormatting(int color) { this.color = color; }
    public boolean isColor() { return color >= 0; }
    public Integer getColor() { return isColor() ? color : null; }
}
