/*
 * Loops three images over the HUD every 2 ticks while shouldRender is on, and makes the image
 * wobble sideways by redrawing it at a slightly random width each frame. The client tick handler
 * steps the shared index with wrap-around. The render handler reads that index and draws the frame
 * at the jittered width. The dev command switches this overlay through setShouldRender, either for
 * a fixed time or until it is told otherwise.
 */
package de.cyletro.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(value = Dist.CLIENT, modid = "cyletro")
public class etbyOverlay {

    private static final ResourceLocation[] OVERLAY_TEXTURES = {
            ResourceLocation.fromNamespaceAndPath("cyletro", "textures/screens/run.png"),
            ResourceLocation.fromNamespaceAndPath("cyletro", "textures/screens/dlby.png"),
            ResourceLocation.fromNamespaceAndPath("cyletro", "textures/screens/mrun.png")
    };
    private static int currentOverlayIndex = 0;
    private static int tickCounter = 0;
    private static final int SWITCH_INTERVAL = 2;
    public static boolean shouldRender = false;

    @SubscribeEvent
    public static void onRenderGui(final RenderGuiEvent.Post event) {
        if (shouldRender) {
            GuiGraphics guiGraphics = event.getGuiGraphics();

            // Math.random()*2 lies in [0,2), so the value before the cast lies in (width-1,
            // width+1]. For a 480-wide GUI, the cast truncates it to 479 or 480, and to 481 only
            // when the random value is exactly 0. The drawn width therefore shifts by about one
            // pixel per frame while the height stays fixed.
            int screenWidth = (int) (guiGraphics.guiWidth()-(Math.random()*2)+1) ;
            int screenHeight = guiGraphics.guiHeight();

            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

            // Width and declared texture width are the same jittered value, so the whole image is
            // squeezed or stretched rather than cropped.
            guiGraphics.blit(OVERLAY_TEXTURES[currentOverlayIndex], 0, 0, 0, 0, screenWidth, screenHeight, screenWidth, screenHeight);

        }
    }

    @SubscribeEvent
    public static void onClientTick(final ClientTickEvent.Post event) {
        if (shouldRender) {
            tickCounter++;

            if (tickCounter >= SWITCH_INTERVAL) {
                tickCounter = 0;
                // The index cycles 0, 1, 2, 0 at two ticks per frame, so the loop repeats every 6
                // ticks.
                currentOverlayIndex = (currentOverlayIndex + 1) % OVERLAY_TEXTURES.length;
            }
        }
    }

    public static void setShouldRender(boolean render) {
        shouldRender = render;
    }
}
