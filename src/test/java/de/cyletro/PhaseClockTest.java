package de.cyletro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.cyletro.client.CyletroWorldData;
import de.cyletro.events.EventScheduler;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PhaseClockTest {
    static CyletroWorldData data() {
        return CyletroWorldData.get(Game.server.overworld());
    }

    static void rejoin(long ticks) {
        data().totalServerTicks = ticks;
        Game.command("/cyletro dev events ConnectionLoss");
        Game.player();
    }

    /** The tick count a new server reads from the saved world. */
    static long saved() {
        Game.server.stopServer();
        MinecraftServer next = new MinecraftServer(Path.of(System.getProperty("standin.run"), "world"));
        return CyletroWorldData.get(next.overworld()).totalServerTicks;
    }

    @AfterEach
    void phase0() {
        Game.command("/cyletro phase set 0");
        Game.server.stopServer();
    }

    // Phase set and get; an out-of-range phase and a console source where a player is needed are refused
    @Test
    void phaseCommand() {
        assertEquals(List.of("[command] Phase set to: 2"), Game.command("/cyletro phase set 2"));
        assertEquals(List.of("[command] Phase: 2 (Ticks: 60000)"), Game.command("/cyletro phase get"));
        assertEquals(List.of("[command failed] Integer must not be more than 3, found 9"), Game.command("/cyletro phase set 9"));
        assertEquals(List.of("[command failed] A player is required to run this command here"), Game.capture(() -> Game.server
                .getCommands().performPrefixedCommand(Game.server.createCommandSourceStack(), "/cyletro dev events cyletro1")));
    }

    // Ticks count only while a player is online
    @Test
    void ticksCountWhileOnline() {
        long start = data().totalServerTicks;
        Game.serverTicks(10);
        assertEquals(start + 10, data().totalServerTicks);
        Game.command("/cyletro dev events ConnectionLoss");
        Game.serverTicks(10);
        assertEquals(start + 10, data().totalServerTicks);
    }

    // Phase = ticks / 30000, capped at 4, on each tick and at login
    @Test
    void phaseFromTicks() {
        rejoin(300000);
        assertEquals(4, EventScheduler.currentPhase);
        rejoin(90000);
        assertEquals(3, EventScheduler.currentPhase);
        data().totalServerTicks = 59999;
        Game.serverTicks(1);
        assertEquals(2, EventScheduler.currentPhase);
        data().totalServerTicks = 300000;
        Game.serverTicks(1);
        assertEquals(4, EventScheduler.currentPhase);
    }

    // The count set by the command and counted by ticks is saved with the world
    @Test
    void tickCountSaved() {
        Game.command("/cyletro phase set 1");
        assertEquals(30000, saved());
        Game.serverTicks(5);
        assertEquals(30005, saved());
    }
}
