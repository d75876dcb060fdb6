/*
 * Drives the chat events through the dev command and compares the recorded output with the text,
 * colours, styles, sounds and tick timing that the server code produces. Chat entries carry their
 * colour and style, and sound entries carry the sound id.
 */
package de.cyletro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ChatEventsTest {
    /**
     * Runs the dev events subcommand and returns the output it produced straight away.
     */
    static List<String> dev(String event) {
        return Game.command("/cyletro dev events " + event);
    }

    // The download runs to its end and stops; a second start while it runs is ignored
    @Test
    void chatDownload() {
        dev("chatdownload");
        // Twelve ticks pass the steps at ticks 5 and 10, so 0% and 25% are already printed before
        // the second start.
        List<String> out = new ArrayList<>(Game.serverTicks(12));
        // This start is ignored because the run is still active. A restart would repeat 0% and
        // break the expected list.
        dev("chatdownload");
        // Eighteen more ticks reach tick 30, where step 6 prints the completion line and removes
        // the run.
        out.addAll(Game.serverTicks(18));
        List<String> want = new ArrayList<>();
        for (int p = 0; p <= 100; p += 25) want.add("[chat] Downloading cyletro.exe... " + p + "% | #AAAAAA");
        want.add("[chat] Download complete. Running cyletro.exe | #AA0000");
        assertEquals(want, out);
        // The run has been removed, so no further output follows.
        assertEquals(List.of(), Game.serverTicks(20));
    }

    // Cyletro's phase 1, 2, 3 messages, and that he is coming
    @Test
    void cyletroMessages() {
        // #AAAAAA is the gray chat colour, and the test player's name is Dev.
        assertEquals(List.of("[chat] <Cyletro> Hello Dev. I see you. | #AAAAAA"), dev("cyletro1"));
        assertEquals(List.of("[chat] <Cyletro> You should have left. | #FF5555",
                "[chat] <Cyletro> I am closer than you think. | #FF5555 italic"), dev("cyletro2"));
        assertEquals(List.of("[chat] <Cyletro> THERE IS NO WAY OUT. | #AA0000 bold",
                "[chat] <Cyletro> Dev, you belong to me now. | #AA0000"), dev("cyletro3"));
        List<String> out = dev("cyletroSpawn");
        assertEquals("[chat] Cyletro is coming. | #AA0000 bold", out.get(0));
        assertTrue(out.get(1).startsWith("[sound] cyletro:ywbnnt at "), out.get(1));
    }

    // Six error lines, one every 4 ticks, each with its sound, then the run ends
    @Test
    void errorPopup() {
        dev("ERRORTEXTPOPUP");
        // Ticks 1 to 3 print nothing, because the first line comes on tick 4.
        assertEquals(List.of(), Game.serverTicks(3));
        // Ticks 4 to 24 carry six lines, each followed by its sound, which makes 12 entries.
        List<String> out = Game.serverTicks(21);
        assertEquals(12, out.size(), out::toString);
        for (int i = 0; i < 12; i += 2) {
            assertTrue(out.get(i).startsWith("[chat] [ERROR] "), out.get(i));
            assertTrue(out.get(i + 1).startsWith("[sound] cyletro:errorsspamsound at "), out.get(i + 1));
        }
        // Entry 10 is the sixth chat line, the last one in the error list.
        assertTrue(out.get(10).contains("Too many errors. Output stopped."));
        assertEquals(List.of(), Game.serverTicks(20));
    }
}
