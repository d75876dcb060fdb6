// Stand-in for Minecraft 1.21.1's GuiEventListener: a screen's child.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
}
