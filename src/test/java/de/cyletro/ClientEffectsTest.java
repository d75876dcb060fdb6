/*
 * Checks two client-side effects by driving the client through Game: the fog colour and distance
 * printed as [fog] lines for a given soul level, and the window shake that only client ticks
 * apply. Fog cases set the level directly on DynamicFogHandler and read one client tick's output;
 * the shake case compares GLFW window positions before and after ticks.
 */
package de.cyletro;

import static org.junit.jupiter.api.Assertions.*;

import de.cyletro.events.DynamicFogHandler;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClientEffectsTest {
    @Test
    void fogTurnsRedOrBlackAndNearer() {
        Game.player();
        DynamicFogHandler.setPlayerSoulLevel(1f);
        Game.clientTicks(1);
        Game.command("/cyletro dev events fog");
        String f = Game.clientTicks(1).stream().filter(x -> x.startsWith("[fog]")).findFirst().get();
        // The distance is the last space-separated token; the substring keeps its leading space,
        // which parseFloat trims.
        float d = Float.parseFloat(f.substring(f.lastIndexOf(' ')));
        // above 103 the level is so near 0.5 that the colour change rounds away
        assertTrue(d < 192 && (d > 103 || !f.contains("0.70 0.80 1.00")), f);
        // Each pair is a soul level and the expected line ending; the last entry puts the level
        // back to 1.
        for (String[] c : new String[][] {{"1", "0.70 0.80 1.00, distance 192.0"}, {"0.3", "0.75 0.45 0.55, distance 68.8"},
                {"0.05", "0.35 0.40 0.50, distance 24.8"}, {"1", "0.70 0.80 1.00, distance 192.0"}}) {
            DynamicFogHandler.setPlayerSoulLevel(Float.parseFloat(c[0]));
            assertTrue(Game.clientTicks(1).contains("[fog] colour " + c[1]), c[0]);
        }
    }

    static List<Integer> windowPos() {
        int[] x = new int[1], y = new int[1];
        GLFW.glfwGetWindowPos(Game.mc.getWindow().getWindow(), x, y);
        return List.of(x[0], y[0]);
    }

    // only the client's ticks move the window
    @Test
    void shakeMovesTheWindow() {
        List<Integer> before = windowPos();
        Game.command("/cyletro dev config DANGER shake");
        Game.serverTicks(10);
        assertEquals(before, windowPos());
        Game.clientTicks(10);
        assertNotEquals(before, windowPos());
        Game.clientTicks(600);
    }
}
