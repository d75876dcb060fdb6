// Stand-in for Minecraft 1.21.1's Screen: a menu with buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;

public class Screen {
    private final List<Button> children = new ArrayList<>();

    /**
     * Returns nothing here; the game's returns the added widget.
     */
    protected void addRenderableWidget(Button button) { children.add(button); }
    public List<? extends GuiEventListener> children() { return children; }
    public void render(GuiGraphics graphics) { children.forEach(button -> button.render(graphics)); }
}
