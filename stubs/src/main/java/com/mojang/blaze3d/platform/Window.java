// Stand-in for Minecraft 1.21.1's Window: a real GLFW window, made on the first getWindow().
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public class Window {
    private long handle;

    public synchronized long getWindow() {
        if (handle == 0) {
            if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start (is there a display?)");
            GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
            handle = GLFW.glfwCreateWindow(854, 480, "Minecraft* 1.21.1", 0L, 0L);
            if (handle == 0) throw new IllegalStateException("GLFW could not make the window");
        }
        return handle;
    }

    /** GUI scale 2 of the 854 x 480 window. */
    public int getGuiScaledWidth() { return 427; }
    public int getGuiScaledHeight() { return 240; }
}
