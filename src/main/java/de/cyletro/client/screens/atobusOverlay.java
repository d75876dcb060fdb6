/*
 * Loops a three-frame full-screen image over the HUD while shouldRender is on, changing frames
 * more slowly than the other looped overlays. The client tick handler counts ticks and steps
 * currentOverlayIndex with wrap-around. The render handler stretches the current frame across the
 * GUI area. Both handlers read only the shared static fields, and the index is kept when the flag
 * is turned off and on again.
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
public class atobusOverlay {

    private static final ResourceLocation[] OVERLAY_TEXTURES = {
            ResourceLocation.fromNamespaceAndPath("cyletro", "textures/screens/frame1.png"),
            ResourceLocation.fromNamespaceAndPath("cyletro", "textures/screens/frame2.png"),
            ResourceLocation.fromNamespaceAndPath("cyletro", "textures/screens/frame3.png")
    };
    private static int currentOverlayIndex = 0;
    private static int tickCounter = 0;
    /**
     * Ten ticks per frame is about half a second at the normal client tick rate.
     */
    private static final int SWITCH_INTERVAL = 10;
    /**
     * Public, so the dev command can assign it directly; setShouldRender only performs the same
     * assignment.
     */
    public static boolean shouldRender = false;

    @SubscribeEvent
    public static void onRenderGui(final RenderGuiEvent.Post event) {
        if (shouldRender) {
            GuiGraphics guiGraphics = event.getGuiGraphics();

            int screenWidth = guiGraphics.guiWidth();
            int screenHeight = guiGraphics.guiHeight();

            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

            // The texture size is given as the screen size, so the full image is scaled to fill
            // the screen.
            guiGraphics.blit(OVERLAY_TEXTURES[currentOverlayIndex], 0, 0, 0, 0, screenWidth, screenHeight, screenWidth, screenHeight);


        }
    }

    @SubscribeEvent
    public static void onClientTick(final ClientTickEvent.Post event) {
        if (shouldRender) {
            tickCounter++;

            if (tickCounter >= SWITCH_INTERVAL) {
                tickCounter = 0;
                // With 3 frames and an interval of 10, each frame stays 10 ticks, so the loop 0,
                // 1, 2, 0 repeats every 30 ticks.
                currentOverlayIndex = (currentOverlayIndex + 1) % OVERLAY_TEXTURES.length;
            }
        }
    }

    public static void setShouldRender(boolean render) {
        shouldRender = render;
    }
}
