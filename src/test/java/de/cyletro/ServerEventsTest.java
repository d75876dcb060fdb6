/*
 * Runs server-side dev events by command as Dev and checks the lines they print: ev() runs an
 * event and returns its output, and n() counts the lines with a given start. Events that
 * disconnect Dev are followed by Game.player(), which joins him again so later tests have a
 * player.
 */
package de.cyletro;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.util.List;
import org.junit.jupiter.api.Test;

class ServerEventsTest {
    static List<String> ev(String e) {
        return Game.command("/cyletro dev events " + e);
    }

    static long n(List<String> l, String s) {
        return l.stream().filter(x -> x.startsWith(s)).count();
    }

    @Test
    void weKnowYou() {
        assertTrue(ev("WKY").contains("[chat] We know you " + System.getProperty("user.name")));
    }

    @Test
    void canYouHearMe() {
        assertTrue(ev("CYHM").contains("[chat] Can you hear me Dev?"));
    }

    @Test
    void connectionLossDisconnectsDev() {
        assertEquals(1, n(ev("ConnectionLoss"), "[disconnect] Dev: "));
        assertTrue(Game.server.getPlayerList().getPlayers().isEmpty());
        Game.player();
    }

    // a second start during the run is ignored
    @Test
    void titleSequenceThenMidnight() {
        Game.server.overworld().setDayTime(0);
        ev("TitleSequence");
        // Every 2 server ticks show exactly one title and one ts1 sound, 14 times; the second
        // start at step 5 must not add a title.
        for (int i = 0; i < 14; i++) {
            if (i == 5) ev("TitleSequence");
            List<String> l = Game.serverTicks(2);
            assertEquals(List.of(1L, 1L), List.of(n(l, "[title]"), n(l, "[sound] cyletro:ts1")), "" + i);
        }
        List<String> l = Game.serverTicks(2);
        assertEquals(0, n(l, "[title]"));
        assertTrue(l.contains("[time] day time set to 18000") && n(l, "[sound] minecraft:ambient.cave") == 1);
    }

    @Test
    void ipOnlyOverTcp() {
        // Over the default connection the ip event sends no chat at all.
        assertEquals(0, n(ev("ip"), "[chat]"));
        try {
            // With this property set, Dev's rejoin after ConnectionLoss has a TCP remote address.
            System.setProperty("standin.connect", "127.0.0.1:25565");
            ev("ConnectionLoss");
            // the address the server sees for Dev: his client's end of the connection
            int port = ((InetSocketAddress) Game.player().connection.getRemoteAddress()).getPort();
            // The port must be the client's own port, not the server's 25565.
            assertTrue(port != 25565 && ev("ip").contains("[chat] Hier: 127.0.0.1:" + port));
        } finally {
            // Cleared and reconnected in finally so that a failed assertion still leaves Dev on
            // the default connection.
            System.clearProperty("standin.connect");
            ev("ConnectionLoss");
            Game.player();
        }
    }
}
