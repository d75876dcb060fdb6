// Stand-in for Minecraft 1.21.1's GuiGraphics: records what a frame draws; a texture that is not there is reported.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final int width;
    private final int height;
    private final PoseStack pose = new PoseStack();
    public final List<String> drawn = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() { return width; }
    public int guiHeight() { return height; }
    public PoseStack pose() { return pose; }

    /**
     * Only the texture is recorded; the position, size and UV arguments are ignored here.
     */
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int blitWidth, int blitHeight, int textureWidth, int textureHeight) {
        String file = "/assets/" + texture.getNamespace() + "/" + texture.getPath();
        drawn.add(GuiGraphics.class.getResource(file) == null ? "MISSING " + texture : texture.toString());
    }
}
