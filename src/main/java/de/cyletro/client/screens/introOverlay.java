/*
 * Plays a 373-frame image sequence once, behind an open screen, and then switches itself off. The
 * static block builds the frame paths. The client tick handler moves currentOverlayIndex forward
 * by wall-clock time. The render handler draws the current frame only while shouldRender is on and
 * a screen is open. activateOverlayInMenu restarts playback from frame 0, and
 * activateOverlayOnStartup simply calls it. Once the index passes the last frame the tick handler
 * clears the flag, which ends playback.
 */
package de.cyletro.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(value = Dist.CLIENT, modid = "cyletro")
public class introOverlay {

    private static final ResourceLocation[] OVERLAY_TEXTURES;

    static {
        OVERLAY_TEXTURES = new ResourceLocation[373];
        for (int i = 0; i < OVERLAY_TEXTURES.length; i++) {
            // Using i + 1 with %04d gives the names output_0001.png through output_0373.png, all
            // under videos/.
            String fileName = String.format("output_%04d.png", i + 1);
            OVERLAY_TEXTURES[i] = ResourceLocation.fromNamespaceAndPath(
                    "cyletro",
                    "videos/" + fileName
            );
        }
    }

    private static int currentOverlayIndex = 0;

    /**
     * Client ticks arrive about every 50 ms, which is longer than this 10 ms, so the check passes
     * on every tick. The sequence therefore advances one frame per tick, and 373 frames take about
     * 18.7 s.
     */
    private static final long FRAME_DURATION_MS = 10;
    /**
     * Starts at 0 and is not reset on activation, so the first tick after activation always
     * advances; frame 0 is visible for at most one tick.
     */
    private static long lastFrameChangeTime = 0;

    public static boolean shouldRender = false;

    @SubscribeEvent
    public static void onRenderGui(final RenderGuiEvent.Post event) {
        // Only drawn while a screen (e.g. a menu) is open
        if (shouldRender && Minecraft.getInstance().screen instanceof Screen) {
            GuiGraphics guiGraphics = event.getGuiGraphics();
            int screenWidth = guiGraphics.guiWidth();
            int screenHeight = guiGraphics.guiHeight();

            // The negative z moves the frame back in depth so that screen elements drawn later
            // appear in front of it. The push/pop pair keeps this translation from shifting any
            // other GUI drawing.
            int zIndex = -300;
            guiGraphics.pose().pushPose();
            guiGraphics.pose().translate(0, 0, zIndex);
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

            guiGraphics.blit(OVERLAY_TEXTURES[currentOverlayIndex], 0, 0, 0, 0, screenWidth, screenHeight, screenWidth, screenHeight);
            guiGraphics.pose().popPose();
        }
    }

    @SubscribeEvent
    public static void onClientTick(final ClientTickEvent.Post event) {
        if (shouldRender) {
            long currentTime = System.currentTimeMillis();

            if (currentTime - lastFrameChangeTime >= FRAME_DURATION_MS) {
                lastFrameChangeTime = currentTime;

                // Not wrapped: the sequence is meant to play once. Reaching the array length ends
                // playback instead of looping.
                currentOverlayIndex++;

                if (currentOverlayIndex >= OVERLAY_TEXTURES.length) {
                    // This runs in the same tick in which the index reaches 373, so onRenderGui
                    // never reads past the last frame.
                    setShouldRender(false);
                }
            }
        }
    }

    public static void setShouldRender(boolean render) {
        shouldRender = render;
    }

    public static void activateOverlayInMenu() {
        setShouldRender(true);
        // Both the flag and the index are set here, so playback restarts at frame 0 even when the
        // previous run stopped partway.
        currentOverlayIndex = 0;
    }

    public static void deactivateOverlay() {
        setShouldRender(false);
    }

    public static void activateOverlayOnStartup() {
        activateOverlayInMenu();
    }
}
