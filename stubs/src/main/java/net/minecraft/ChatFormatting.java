// Stand-in for Minecraft 1.21.1's ChatFormatting: colours carry their RGB value, the rest are formats.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED(0xAA0000), GRAY(0xAAAAAA), RED(0xFF5555), BOLD(-1), ITALIC(-1);

    private final int color;

    ChatFormatting(int color) { this.color = color; }
    public boolean isColor() { return color >= 0; }
    public Integer getColor() { return isColor() ? color : null; }
}
