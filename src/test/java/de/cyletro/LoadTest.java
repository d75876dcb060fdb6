package de.cyletro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void phaseGetAnswersAfterLoad() {
        assertEquals(1, Game.command("/cyletro phase get").stream().filter(l -> l.startsWith("[command] Phase: ")).count());
    }
}
