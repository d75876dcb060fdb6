/*
 * Draws a four-frame animation over the whole HUD while the shared flag shouldRender is on. The
 * client tick handler advances currentOverlayIndex once every SWITCH_INTERVAL ticks. The render
 * handler draws whatever frame that index names, so the two handlers are linked only through these
 * static fields. Callers switch the effect with setShouldRender or by writing the public field.
 * Neither the index nor the counter is reset, so a restarted animation resumes at the frame where
 * it stopped.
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
public class KnochenOverlay {

    private static final ResourceLocation[] OVERLAY_TEXTURES = {
            ResourceLocation.fromNamespaceAndPath("cyletro", "textures/screens/knochen1.png"),
            ResourceLocation.fromNamespaceAndPath("cyletro", "textures/screens/knochen2.png"),
            ResourceLocation.fromNamespaceAndPath("cyletro", "textures/screens/knochen3.png"),
            ResourceLocation.fromNamespaceAndPath("cyletro", "textures/screens/knochen4.png")
    };
    /**
     * Index into OVERLAY_TEXTURES. It stays in 0..3 because the tick handler wraps it with the
     * array length.
     */
    private static int currentOverlayIndex = 0;
    private static int tickCounter = 0;
    private static final int SWITCH_INTERVAL = 2;
    public static boolean shouldRender = false;

    @SubscribeEvent
    public static void onRenderGui(final RenderGuiEvent.Post event) {
        if (shouldRender) {
            GuiGraphics guiGraphics = event.getGuiGraphics();

            int screenWidth = guiGraphics.guiWidth();
            int screenHeight = guiGraphics.guiHeight();

            // Resets the shader tint to opaque white, so a colour or alpha left over from earlier
            // GUI drawing does not tint the frame.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

            // The source region and the declared texture size both equal the GUI size, so the
            // whole image is stretched over the screen from the top-left corner.
            guiGraphics.blit(OVERLAY_TEXTURES[currentOverlayIndex], 0, 0, 0, 0, screenWidth, screenHeight, screenWidth, screenHeight);
        }
    }

    @SubscribeEvent
    public static void onClientTick(final ClientTickEvent.Post event) {
        if (shouldRender) {
            tickCounter++;

            if (tickCounter >= SWITCH_INTERVAL) {
                tickCounter = 0;

                // With four textures the index runs 0, 1, 2, 3, 0. At 2 ticks per frame and about
                // 20 client ticks per second, a full cycle takes 8 ticks, or 0.4 s.
                currentOverlayIndex = (currentOverlayIndex + 1) % OVERLAY_TEXTURES.length;
            }
        }
    }

    public static void setShouldRender(boolean render) {
        shouldRender = render;
    }
}
