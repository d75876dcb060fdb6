// Stand-in for Minecraft 1.21.1's Button: a labelled box on a screen.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Button implements GuiEventListener {
    private final Component message;
    private final int width;
    private final int height;
    private int x;
    private int y;

    /**
     * No press action is taken, unlike the game's Button, whose constructor also needs an OnPress
     * handler.
     */
    public Button(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void render(GuiGraphics graphics) { graphics.drawn.add("button '" + message.getString() + "' at " + x + ", " + y); }
    public Component getMessage() { return message; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
