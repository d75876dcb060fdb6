// Stand-in for Minecraft 1.21.1's MutableComponent. toString shows the text and, after "|", its style.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private String text;
    private Style style = Style.EMPTY;

    MutableComponent(String text) { this.text = text; }

    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting f : formats) style = style.applyFormat(f);
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    @Override
    public String getString() { return text; }
    @Override
    public Style getStyle() { return style; }
    /**
     * Minecraft's toString lists the contents, siblings and style instead.
     */
    @Override
    public String toString() { return style == Style.EMPTY ? text : text + " |" + style; }
}
