/*
 * Client-side full-screen image. startsmiley sets a shared countdown, the client tick lowers it,
 * and while it is positive the render handler stretches the smiley texture over the GUI after the
 * HUD has been drawn.
 */
package de.cyletro.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Client-only subscriber. startsmiley shows the smiley over the whole HUD for 60 client ticks
 * (3 s); a start while it shows begins it again.
 */
@EventBusSubscriber(value = Dist.CLIENT, modid = "cyletro")
public class smileyRenderer {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("cyletro", "textures/screens/smiley.png");
    private static final int DURATION_TICKS = 60;
    /**
     * Read by the render handler and lowered by the tick handler. 0 means nothing is drawn.
     */
    private static int ticksLeft = 0;

    @SubscribeEvent
    public static void onRenderGui(final RenderGuiEvent.Post event) {
        if (ticksLeft > 0) {
            GuiGraphics guiGraphics = event.getGuiGraphics();
            int screenWidth = guiGraphics.guiWidth();
            int screenHeight = guiGraphics.guiHeight();
            // Resets the shader colour to opaque white so that colour or alpha left over from
            // earlier GUI drawing does not tint the smiley.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            // Passing the screen size as the texture size maps the whole image once across the
            // GUI. On a 427 by 240 GUI it is drawn at 427 by 240.
            guiGraphics.blit(TEXTURE, 0, 0, 0, 0, screenWidth, screenHeight, screenWidth, screenHeight);
        }
    }

    @SubscribeEvent
    public static void onClientTick(final ClientTickEvent.Post event) {
        // The counter stops at zero and never goes negative. A start of 60 hides the image 60
        // ticks later.
        if (ticksLeft > 0) ticksLeft--;
    }

    public static void startsmiley() {
        ticksLeft = DURATION_TICKS;
    }
}
