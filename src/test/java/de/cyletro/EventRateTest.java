/*
 * Exercises the eventRate client config value through the /eventrate command and the random events
 * it drives. FILE is the client TOML under the run directory named by a system property. The first
 * test checks that the command writes the file and that loading it overrides an in-memory change.
 * After each test, off() sets the rate back to 0, saves it and resets the phase, so random events
 * stay quiet for the other tests.
 */
package de.cyletro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.cyletro.config.CyletroModConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EventRateTest {
    static final Path FILE = Path.of(System.getProperty("standin.run"), "config", "cyletro-client.toml");

    @AfterEach
    void off() {
        CyletroModConfig.CLIENT.eventRate.set(0);
        CyletroModConfig.CLIENT.eventRate.save();
        Game.command("/cyletro phase set 0");
    }

    // Set, get, saved and read back at the next start; 0 refused
    @Test
    void eventRateCommand() throws Exception {
        assertEquals(List.of("[command] EventRate has been set to: 40"), Game.command("/eventrate set 40"));
        assertEquals(List.of("[command] Event rate (40)"), Game.command("/eventrate get"));
        assertTrue(Files.readString(FILE).contains("eventRate = 40"));
        CyletroModConfig.CLIENT.eventRate.set(7);
        CyletroModConfig.CLIENT_SPEC.load(FILE); // as the host loads it at start
        assertEquals(List.of("[command] Event rate (40)"), Game.command("/eventrate get"));
        // The argument has a minimum of 1, so 0 is refused by the command parser with its standard
        // message and never reaches the config.
        assertEquals(List.of("[command failed] Integer must not be less than 1, found 0"), Game.command("/eventrate set 0"));
    }

    // At rate 100 some events fire, only phase 0's four; at rate 0 none
    @Test
    void randomEvents() {
        Game.command("/cyletro phase set 0");
        Game.command("/eventrate set 100");
        // 4800 ticks at rate 100 give events room to fire; each line must match one of the allowed
        // patterns.
        List<String> out = Game.serverTicks(4800);
        assertFalse(out.isEmpty());
        for (String line : out)
            assertTrue(line.matches("\\[chat] (We know you |Downloading|Download complete|Can you hear me Dev\\?).*"
                    + "|\\[sound] minecraft:entity\\.wither\\.spawn at .*"), line);
        // Set directly on the config rather than by command; the ticks below must read this value.
        CyletroModConfig.CLIENT.eventRate.set(0);
        Game.serverTicks(30); // a running download ends
        assertEquals(List.of(), Game.serverTicks(4800));
    }
}
