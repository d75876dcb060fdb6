/*
 * Client-side fog handler driven by one static soul level in 0..1, which starts at 1.0 and is
 * changed only through setPlayerSoulLevel. From 0.5 down to just above 0.1 the fog colour blends
 * toward a dark red, and at 0.1 or below it blends toward black. Above 0.5 the colour is left
 * alone. Terrain fog's far distance is pulled toward 16 whenever the level is 0.5 or less. Both
 * handlers read the same field on every fog event, so a new level shows on the next frame.
 */
package de.cyletro.events;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(modid = "cyletro", value = Dist.CLIENT)
public class DynamicFogHandler {
    private static float playerSoulLevel = 1.0f; // Standardwert

    public static void setPlayerSoulLevel(float level) {
        // Clamping keeps the progress factors below within 0..1. For example, 1.7 becomes 1.0,
        // which has no effect, and -0.2 becomes 0, which gives full black.
        playerSoulLevel = Mth.clamp(level, 0.0f, 1.0f);
    }

    @SubscribeEvent
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;

        if (playerSoulLevel <= 0.5f && playerSoulLevel > 0.1f) {
            // progress is 0 at level 0.5 and approaches 1 as the level nears 0.1. For example,
            // level 0.3 gives 1 - 0.2/0.4 = 0.5, halfway from the vanilla colour to (0.8, 0.1,
            // 0.1).
            float progress = 1.0f - ((playerSoulLevel - 0.1f) / 0.4f);

            float newRed = Mth.lerp(progress, event.getRed(), 0.8f);
            float newGreen = Mth.lerp(progress, event.getGreen(), 0.1f);
            float newBlue = Mth.lerp(progress, event.getBlue(), 0.1f);

            event.setRed(newRed);
            event.setGreen(newGreen);
            event.setBlue(newBlue);

        } else if (playerSoulLevel <= 0.1f) {
            // progress runs from 0 at level 0.1 to 1 at level 0. For example, level 0.05 gives
            // 0.5, so each channel is halved toward black.
            float progress = 1.0f - (playerSoulLevel / 0.1f);

            float newRed = Mth.lerp(progress, event.getRed(), 0.0f);
            float newGreen = Mth.lerp(progress, event.getGreen(), 0.0f);
            float newBlue = Mth.lerp(progress, event.getBlue(), 0.0f);

            event.setRed(newRed);
            event.setGreen(newGreen);
            event.setBlue(newBlue);
        }
    }

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        // Only terrain fog is changed, and only at level 0.5 or below. With a far plane of 192 and
        // level 0.25, progress is 0.75 and the new end is 192 + 0.75 × (16 − 192) = 60.
        if (event.getMode() == FogRenderer.FogMode.FOG_TERRAIN && playerSoulLevel <= 0.5f) {
            float progress = 1.0f - playerSoulLevel;
            float originalEnd = event.getFarPlaneDistance();
            float targetEnd = 16.0f;
            float newEnd = Mth.lerp(progress, originalEnd, targetEnd);

            event.setFarPlaneDistance(newEnd);
        }
    }
}
