// Stand-in for NeoForge 21.1's ScreenEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) { this.screen = screen; }
    public Screen getScreen() { return screen; }

    /**
     * Only Post exists here, with no partial tick, while NeoForge's Render also has a cancellable
     * Pre.
     */
    public abstract static class Render extends ScreenEvent {
        private final int mouseX;
        private final int mouseY;

        protected Render(Screen screen, int mouseX, int mouseY) {
            super(screen);
            this.mouseX = mouseX;
            this.mouseY = mouseY;
        }

        public int getMouseX() { return mouseX; }
        public int getMouseY() { return mouseY; }

        public static class Post extends Render {
            public Post(Screen screen, int mouseX, int mouseY) { super(screen, mouseX, mouseY); }
        }
    }
}
