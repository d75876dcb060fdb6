/*
 * After each title screen frame is drawn, this looks for the first button whose rendered label
 * text is exactly "Quit Game". When the mouse is less than 100 GUI-scaled pixels from that
 * button's centre, it moves the button away from the cursor, further the closer the cursor is. The
 * new position is kept inside the scaled window and stays on the button, so the moves add up over
 * successive frames.
 */
package de.cyletro.events;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(Dist.CLIENT)
public class MenuButton {
    private static final int PROXIMITY_RADIUS = 100;
    private static final float REACTION_STRENGTH = 1.2f;

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        if (event.getScreen() instanceof TitleScreen titleScreen) {
            Minecraft mc = Minecraft.getInstance();
            int screenWidth = mc.getWindow().getGuiScaledWidth();
            int screenHeight = mc.getWindow().getGuiScaledHeight();
            double mouseX = event.getMouseX();
            double mouseY = event.getMouseY();
            // Matching is by the label's string, so only a button showing exactly that text is
            // moved.
            titleScreen.children().stream()
                    .filter(widget -> widget instanceof Button)
                    .map(widget -> (Button) widget)
                    .filter(button -> button.getMessage().getString().equals("Quit Game"))
                    .findFirst()
                    .ifPresent(quitButton -> {
                        double centerX = quitButton.getX() + quitButton.getWidth() / 2.0;
                        double centerY = quitButton.getY() + quitButton.getHeight() / 2.0;
                        // This is the Euclidean distance in GUI-scaled pixels from the cursor to
                        // the button's centre.
                        double distance = Math.sqrt(Math.pow(mouseX - centerX, 2) + Math.pow(mouseY - centerY, 2));
                        if (distance < PROXIMITY_RADIUS) {
                            // The nudge falls linearly from 1.2 at the centre to 0 at the radius.
                            // For example, distance 50 gives (1 − 0.5) × 1.2 = 0.6. An offset of
                            // (30, 40) then moves the button by (−18, −24).
                            double nudge = (1.0 - (distance / PROXIMITY_RADIUS)) * REACTION_STRENGTH;
                            double vecX = mouseX - centerX;
                            double vecY = mouseY - centerY;
                            double newX = quitButton.getX() - vecX * nudge;
                            double newY = quitButton.getY() - vecY * nudge;
                            // Clamping keeps the whole button within 0..width and 0..height of the
                            // scaled window.
                            newX = Math.max(0, Math.min(newX, screenWidth - quitButton.getWidth()));
                            newY = Math.max(0, Math.min(newY, screenHeight - quitButton.getHeight()));
                            // The int cast truncates, so small fractional moves round toward zero.
                            quitButton.setPosition((int) newX, (int) newY);
                        }
                    });
        }
    }
}
