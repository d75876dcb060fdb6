// Stand-in for Minecraft 1.21.1's RenderSystem: the stand-in draws no pixels.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }
}
