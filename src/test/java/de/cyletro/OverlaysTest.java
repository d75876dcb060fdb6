/*
 * Checks the mod's GUI overlays through the [gui] lines each client frame prints. on() finds a
 * drawn cyletro texture matching a pattern that did not fall back to MISSING, and off() finds a
 * frame drawn without a given text. Overlays are started by dev event commands, config toggles or
 * direct calls; client ticks are then run and their output scanned. slow() spaces client ticks
 * about 11 ms apart for the overlays whose checks depend on elapsed real time.
 */
package de.cyletro;

import static org.junit.jupiter.api.Assertions.*;

import de.cyletro.client.screens.introOverlay;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;
import org.junit.jupiter.api.Test;

class OverlaysTest {
    static boolean on(List<String> l, String re) {
        return l.stream().anyMatch(x -> x.matches("\\[gui].*cyletro:" + re + ".*") && !x.contains("MISSING"));
    }

    static boolean off(List<String> l, String s) {
        return l.stream().anyMatch(x -> x.startsWith("[gui]") && !x.contains(s));
    }

    static List<String> slow(int n) throws InterruptedException {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Thread.sleep(11);
            l.addAll(Game.clientTicks(1));
        }
        return l;
    }

    // drawn; a second start makes it last 60 ticks from there
    static void hud(String event, String tex) {
        Game.command("/cyletro dev events " + event);
        assertTrue(on(Game.clientTicks(30), tex));
        Game.command("/cyletro dev events " + event);
        // The second start at tick 30 restarts the 60 ticks, so the next 59 frames still show the
        // texture and the 60th is the first without it; without the restart it would end 30 ticks
        // earlier.
        assertFalse(off(Game.clientTicks(59), tex));
        assertTrue(off(Game.clientTicks(1), tex));
    }

    @Test
    void warningShownFor60Ticks() {
        hud("warningrender", "textures/screens/warning.png");
    }

    @Test
    void smileyShownFor60Ticks() {
        hud("=)render", "textures/screens/smiley.png");
    }

    // The command returns at once; drawn until the first server tick after 4 s
    @Test
    void etbyEventDrawsFor4Seconds() throws Exception {
        long t = System.nanoTime();
        List<String> l = new ArrayList<>(Game.command("/cyletro dev events etbyoverlay"));
        assertTrue(System.nanoTime() - t < 1e9);
        // Alternates one server tick with four paced client ticks until a frame is drawn without
        // any screens/ texture, giving up after 6 s.
        while (!off(l, "screens/") && System.nanoTime() - t < 6e9) {
            l.addAll(Game.serverTicks(1));
            l.addAll(slow(4));
        }
        assertTrue(on(l, "textures/screens/(run|dlby|mrun)\\.png"));
        assertTrue(off(l, "screens/") && System.nanoTime() - t >= 4e9);
    }

    @Test
    void configTogglesOverlays() {
        for (String[] c : new String[][] {{"atobusOverlay", "Render", "frame\\d"}, {"DANGER etbyoverlay", "pd", "(run|dlby|mrun)"}}) {
            assertTrue(Game.command("/cyletro dev config " + c[0] + " true").contains("[command] " + c[1] + " now true."));
            assertTrue(on(Game.clientTicks(1), "textures/screens/" + c[2] + "\\.png"));
            assertTrue(Game.command("/cyletro dev config " + c[0] + " false").contains("[command] " + c[1] + " now false."));
            assertTrue(off(Game.clientTicks(1), "screens/"));
        }
        // A value that is not a boolean is refused by the command parser.
        assertTrue(Game.command("/cyletro dev config atobusOverlay yes").get(0).startsWith("[command failed]"));
    }

    @Test
    void introPlaysOnceBehindAScreen() throws Exception {
        // With no screen open the intro must not start. With the title screen open it plays: every
        // frame of the 360 paced ticks shows a video frame, and none of the following 30 does.
        Game.mc.setScreen(null);
        introOverlay.activateOverlayOnStartup();
        assertFalse(String.join("", Game.clientTicks(1)).contains("videos/"));
        Game.mc.setScreen(new TitleScreen());
        introOverlay.activateOverlayOnStartup();
        List<String> a = slow(360), b = slow(30);
        assertTrue(on(a, "videos/output_\\d{4}\\.png") && !off(a, "videos/"));
        assertTrue(off(b, "videos/") && !on(b, "videos/"));
    }

    @Test
    void quitButtonFleesNearCursorWithinGui() {
        Game.mc.setScreen(new TitleScreen());
        Button b = (Button) Game.mc.screen.children().get(0);
        Game.mc.mouseX = 264; // centre 264, 202
        Game.mc.mouseY = 101;
        Game.clientTicks(5);
        assertEquals(List.of(215, 192), List.of(b.getX(), b.getY()));
        // With the cursor moved next to the button's new place at y 195, it moves on to y 220 and
        // keeps x 215.
        Game.mc.mouseY = 195;
        Game.clientTicks(20);
        assertEquals(List.of(215, 220), List.of(b.getX(), b.getY()));
        Game.mc.mouseX = Game.mc.mouseY = 0;
        // A fresh title screen rebuilds the button in its normal place for later tests.
        Game.mc.setScreen(new TitleScreen());
    }
}
