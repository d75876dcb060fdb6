/*
 * startBounce arms two tick counters and leaves fullscreen; onPlayerTick then calls execute once
 * per local-player tick until the bounce counter runs out. execute moves the window by the stored
 * velocity, reflects it at the monitor edges and adds a random offset while the shake counter
 * lasts. All state is static and shared between these methods.
 */
package de.cyletro.procedures;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWVidMode;

/**
 * Client window effect. For 600 ticks of the local player the game window bounces across the
 * primary monitor, jittering for the first 500.
 */
@EventBusSubscriber
public class shake {
    private static boolean bouncing = false;
    private static int bounceTicks = 0;
    /**
     * Window position and per-tick step in screen pixels; they are never reset, so a later run
     * continues from the last position and direction.
     */
    private static int x = 130;
    private static int y = 130;
    private static int dx = 5;
    private static int dy = 5;
    private static boolean shaking = false;
    private static int shakeTicks = 0;
    /**
     * Jitter spans from -15 to just under 15 pixels on each axis.
     */
    private static int shakeIntensity = 15;

    public static void startBounce() {
        Minecraft mc = Minecraft.getInstance();
        long mainWindow = mc.getWindow().getWindow();

        // switch out of fullscreen if applicable
        if (isFullscreen(mainWindow)) {
            toggleToWindowed(mainWindow);
        }

        // Calling again before the end refills both counters to full.
        bouncing = true;
        bounceTicks = 600;

        shaking = true;
        shakeTicks = 500;
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!bouncing || bounceTicks <= 0)
            return;
        // Only the local player's tick on the client thread steps the effect, once a tick.
        if (event.getEntity() != Minecraft.getInstance().player)
            return;
        // Counting happens after the step, so with 600 ticks execute runs exactly 600 times.
        execute();
        bounceTicks--;
        if (bounceTicks <= 0)
            bouncing = false;
    }

    private static void execute() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null)
            return;

        long mainWindow = mc.getWindow().getWindow();

        GLFWVidMode vidMode = GLFW.glfwGetVideoMode(GLFW.glfwGetPrimaryMonitor());
        if (vidMode == null)
            return;
        int screenWidth = vidMode.width();
        int screenHeight = vidMode.height();

        int[] w = new int[1];
        int[] h = new int[1];
        GLFW.glfwGetWindowSize(mainWindow, w, h);
        int winW = w[0];
        int winH = h[0];

        // Bounce logic
        x += dx;
        y += dy;
        // Reflection only flips the sign and does not clamp x, so a window wider than the screen
        // flips direction on every tick.
        if (x <= 0 || x + winW >= screenWidth)
            dx = -dx;
        if (y <= 0 || y + winH >= screenHeight)
            dy = -dy;

        // Apply shake
        int xOffset = 0;
        int yOffset = 0;
        if (shaking && shakeTicks > 0) {
            // Math.random in 0 to 1 times 30 minus 15 gives -15 to 14.99, and the int cast
            // truncates toward zero, turning -7.8 into -7.
            xOffset = (int) (Math.random() * shakeIntensity * 2 - shakeIntensity);
            yOffset = (int) (Math.random() * shakeIntensity * 2 - shakeIntensity);
            shakeTicks--;
            if (shakeTicks <= 0)
                shaking = false;
        }

        GLFW.glfwSetWindowPos(mainWindow, x + xOffset, y + yOffset);
    }

    private static boolean isFullscreen(long window) {
        // A fullscreen window reports its monitor's non-zero handle; a windowed one reports 0.
        return GLFW.glfwGetWindowMonitor(window) != 0L;
    }

    private static void toggleToWindowed(long window) {
        GLFWVidMode vidMode = GLFW.glfwGetVideoMode(GLFW.glfwGetPrimaryMonitor());
        if (vidMode == null)
            return;
        int screenWidth = vidMode.width();
        int screenHeight = vidMode.height();

        int newWidth = (int) (screenWidth * 0.8);
        int newHeight = (int) (screenHeight * 0.8);

        // Passing monitor 0 leaves fullscreen, placing a window at 80 percent of the screen at
        // 100, 100; a 1920 by 1080 monitor gives 1536 by 864.
        GLFW.glfwSetWindowMonitor(window, 0L, 100, 100, newWidth, newHeight,
                GLFW.GLFW_DONT_CARE);
    }
}
