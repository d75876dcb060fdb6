/*
 * Loops three full-screen images over the HUD while shouldRender is on, advancing one frame every
 * 2 client ticks. The tick handler owns the counter and the wrap-around of currentOverlayIndex.
 * The render handler reads that index and stretches the frame over the GUI area. The effect is
 * switched only through the shared flag, and its position in the loop survives being turned off
 * and on.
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

@EventBusSubscriber(value = Dist.CLIENT,modid = "cyletro")
public class layOverlay {

    private static final ResourceLocation[] OVERLAY_TEXTURES = {
            ResourceLocation.fromNamespaceAndPath("cyletro", "textures/screens/layscreen.png"),
            ResourceLocation.fromNamespaceAndPath("cyletro", "textures/screens/layscreen2.png"),
            ResourceLocation.fromNamespaceAndPath("cyletro", "textures/screens/layscreen3.png")
    };
    private static int currentOverlayIndex = 0;
    /**
     * Two ticks per frame is about 0.1 s at the normal client tick rate.
     */
    private static final int SWITCH_INTERVAL = 2;
    private static int tickCounter = 0;
    public static boolean shouldRender = false;

    @SubscribeEvent
    public static void onRenderGui(final RenderGuiEvent.Post event) {
        if (shouldRender) {
            GuiGraphics guiGraphics = event.getGuiGraphics();

            int screenWidth = guiGraphics.guiWidth();
            int screenHeight = guiGraphics.guiHeight();

            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            // Region and declared texture size match the GUI size, so the image covers the whole
            // screen from the top-left corner.
            guiGraphics.blit(OVERLAY_TEXTURES[currentOverlayIndex], 0, 0, 0, 0, screenWidth, screenHeight, screenWidth, screenHeight);
        }
    }

    @SubscribeEvent
    public static void onClientTick(final ClientTickEvent.Post event) {
        if (shouldRender) {
            tickCounter++;

            if (tickCounter >= SWITCH_INTERVAL) {
                tickCounter = 0;

                // With three frames the index runs 0, 1, 2, 0. At a 2-tick interval the full loop
                // takes 6 ticks.
                currentOverlayIndex = (currentOverlayIndex + 1) % OVERLAY_TEXTURES.length;
            }
        }
    }

    public static void setShouldRender(boolean render) {
        shouldRender = render;
    }
}
