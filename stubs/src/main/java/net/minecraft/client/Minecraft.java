// Stand-in for Minecraft 1.21.1's client: its screen, player and window, the client tick and the frame.
package net.minecraft.client;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Minecraft implements Executor {
    private static final Minecraft INSTANCE = new Minecraft();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public volatile LocalPlayer player;
    public volatile Screen screen;
    /**
     * level is never null here, while the game's level is null outside a world.
     */
    public ClientLevel level = new ClientLevel();
    private final Window window = new Window();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private MinecraftServer singleplayerServer;
    private List<String> lastDrawn = List.of();
    private String lastFog = "";
    /** The cursor, in GUI-scaled pixels. */
    public volatile int mouseX;
    public volatile int mouseY;

    public static Minecraft getInstance() { return INSTANCE; }
    public Window getWindow() { return window; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }
    public void setSingleplayerServer(MinecraftServer server) { singleplayerServer = server; }
    /**
     * Only the field is set here; the game's setScreen also closes the old screen, initialises the
     * new one and posts screen events.
     */
    public void setScreen(Screen screen) { this.screen = screen; }

    /** Work for the client thread, run at the start of the next client tick. */
    @Override
    public void execute(Runnable task) { tasks.add(task); }

    public void joinWorld(ServerPlayer serverPlayer) {
        LocalPlayer local = new LocalPlayer(level, serverPlayer.getName().getString());
        local.setPos(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
        player = local;
    }

    public void leaveWorld() {
        player = null;
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        LocalPlayer ticked = player;
        // Only Post tick events are posted, and the player's comes from here; the game also posts
        // Pre events and fires player ticks from the player's own tick.
        if (ticked != null) NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(ticked));
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** One frame: the HUD, the open screen and, in a world, the fog, each shown when it changes. */
    public void renderFrame() {
        GuiGraphics graphics = new GuiGraphics(window.getGuiScaledWidth(), window.getGuiScaledHeight());
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        Screen open = screen;
        if (open != null) {
            open.render(graphics);
            NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(open, mouseX, mouseY));
        }
        // The frames of one overlay (textures in one folder) count as the same drawing.
        List<String> drawing = graphics.drawn.stream().map(d -> d.replaceAll("/[^/]*\\.png$", "/")).toList();
        if (!drawing.equals(lastDrawn)) System.out.println("[gui] " + (drawing.isEmpty() ? "nothing" : String.join(", ", graphics.drawn)));
        lastDrawn = drawing;
        if (player != null) {
            ViewportEvent.ComputeFogColor color = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFogColor(0.7f, 0.8f, 1.0f));
            ViewportEvent.RenderFog fog = NeoForge.EVENT_BUS.post(new ViewportEvent.RenderFog(FogRenderer.FogMode.FOG_TERRAIN, 192.0f));
            String shown = String.format("colour %.2f %.2f %.2f, distance %.1f", color.getRed(), color.getGreen(), color.getBlue(), fog.getFarPlaneDistance());
            if (!shown.equals(lastFog)) System.out.println("[fog] " + shown);
            lastFog = shown;
        }
    }
}
