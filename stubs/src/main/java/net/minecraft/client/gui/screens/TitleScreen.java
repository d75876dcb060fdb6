// Stand-in for Minecraft 1.21.1's TitleScreen: its Quit Game button where the game puts it on a 427 x 240 GUI.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() { addRenderableWidget(new Button(427 / 2 + 2, 240 / 4 + 132, 98, 20, Component.literal("Quit Game"))); }
}
