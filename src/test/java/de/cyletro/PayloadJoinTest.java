/*
 * Sends mod payloads from the server to Dev through PacketDistributor and checks the reaction on
 * the next ticks. A fog payload of 0 gives black fog at distance 16, the warning and smiley
 * payloads draw both screens in the same frame, and the title payload makes the server show 14
 * titles within 30 ticks.
 */
package de.cyletro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.cyletro.events.DynamicFogHandler;
import de.cyletro.network.FogPayload;
import de.cyletro.network.SmileyPayload;
import de.cyletro.network.TitlePayload;
import de.cyletro.network.WarningPayload;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class PayloadJoinTest {
    // Random events 12, 13, 8's payloads start the dev commands' client actions; 11's sets the fog
    @Test
    void payloadsStartClientActions() {
        PacketDistributor.sendToPlayer(Game.player(), new FogPayload(0f));
        assertTrue(Game.clientTicks(1).contains("[fog] colour 0.00 0.00 0.00, distance 16.0"));
        // Puts the fog level back to 1 so later fog checks start from it.
        DynamicFogHandler.setPlayerSoulLevel(1f);
        PacketDistributor.sendToPlayer(Game.player(), new WarningPayload());
        PacketDistributor.sendToPlayer(Game.player(), new SmileyPayload());
        String gui = String.join("\n", Game.clientTicks(1));
        assertTrue(gui.contains("cyletro:textures/screens/warning.png") && gui.contains("cyletro:textures/screens/smiley.png"), gui);
        PacketDistributor.sendToPlayer(Game.player(), new TitlePayload());
        Game.clientTicks(60); // the overlays end
        assertEquals(14, Game.serverTicks(30).stream().filter(l -> l.startsWith("[title] ")).count());
    }
}
