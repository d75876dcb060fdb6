package de.cyletro;

import static org.junit.jupiter.api.Assertions.*;

import de.cyletro.entity.KnochenEntity;
import de.cyletro.entity.PumpkinEntity;
import de.cyletro.init.CyletroModEntities;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import org.junit.jupiter.api.Test;

class SpawnEventsTest {
    static final ServerLevel L = Game.server.overworld();

    static boolean has(List<String> out, String start) {
        return out.stream().anyMatch(s -> s.startsWith(start));
    }

    /** The last [gui] line shown; there must be one. */
    static String gui(List<String> out) {
        return out.stream().filter(s -> s.startsWith("[gui]")).reduce((a, b) -> b).orElseThrow();
    }

    static <T extends Entity> T one(Class<T> c) {
        return L.getEntitiesOfClass(c, null).get(0);
    }

    // A pumpkin 2 blocks ahead, Dev's view turned down to it, gone after 20 ticks.
    @Test
    void jumpscare() {
        List<String> out = Game.command("/cyletro dev events Jumpscare");
        assertTrue(out.contains("[entity] added cyletro:pumpkin at 0.5, 64.0, 2.5"));
        assertTrue(has(out, "[sound] cyletro:entityjumpscare"));
        assertTrue(has(Game.clientTicks(1), "[view] Dev turned to"));
        assertTrue(Game.mc.player.getXRot() > 0);
        PumpkinEntity p = one(PumpkinEntity.class);
        Game.serverTicks(19);
        assertTrue(p.isAlive());
        assertTrue(Game.serverTicks(1).contains("[entity] removed cyletro:pumpkin"));
    }

    // A knochen ahead and the KnochenOverlay for the 80-tick challenge, then both gone.
    @Test
    void spawnKnochen() {
        List<String> out = Game.command("/cyletro dev events spawnknochen");
        assertTrue(out.contains("[entity] added cyletro:knochen at 0.5, 64.0, 2.5"));
        assertTrue(has(out, "[sound] cyletro:knochen"));
        KnochenEntity k = one(KnochenEntity.class);
        Game.serverTicks(1);
        assertTrue(gui(Game.clientTicks(2)).contains("cyletro:textures/screens/knochen"));
        Game.serverTicks(78);
        assertTrue(k.isAlive());
        Game.serverTicks(2);
        assertFalse(k.isAlive());
        assertFalse(gui(Game.clientTicks(2)).contains("knochen"));
    }

    // A knochen gone early ends the challenge at the next tick.
    @Test
    void knochenGoneEndsChallenge() {
        Game.command("/cyletro dev events spawnknochen");
        Game.serverTicks(1);
        assertTrue(gui(Game.clientTicks(2)).contains("knochen"));
        one(KnochenEntity.class).discard();
        Game.serverTicks(1);
        assertFalse(gui(Game.clientTicks(2)).contains("knochen"));
    }

    // A moc ahead with its sound; the command returns at once, the moc goes at the first server tick after 8 s.
    @Test
    void spawnMoc() throws Exception {
        long t = System.nanoTime();
        List<String> out = Game.command("/cyletro dev events spawnMoc");
        assertTrue(System.nanoTime() - t < 1e9);
        assertTrue(out.contains("[entity] added cyletro:moc at 0.5, 64.0, 2.5"));
        assertTrue(has(out, "[sound] cyletro:moc"));
        Thread.sleep(7000);
        assertFalse(Game.serverTicks(1).contains("[entity] removed cyletro:moc"));
        Thread.sleep(1100);
        assertTrue(Game.serverTicks(1).contains("[entity] removed cyletro:moc"));
    }

    // A lay ahead, its sound and Dev's overlay; the command returns at once, and 2 s later the lay goes, the
    // overlay is off and Dev is disconnected.
    @Test
    void spawnLay() throws Exception {
        long t = System.nanoTime();
        List<String> out = Game.command("/cyletro dev events spawnLay");
        assertTrue(System.nanoTime() - t < 1e9);
        assertTrue(out.contains("[entity] added cyletro:lay at 0.5, 64.0, 2.5"));
        assertTrue(has(out, "[sound] cyletro:lay"));
        assertTrue(gui(Game.clientTicks(1)).contains("cyletro:textures/screens/layscreen"));
        Thread.sleep(2100);
        out = Game.serverTicks(1);
        assertTrue(out.contains("[entity] removed cyletro:lay"));
        assertTrue(has(out, "[disconnect] Dev: "));
        assertFalse(gui(Game.clientTicks(1)).contains("layscreen"));
        Game.player();
    }

    // For 6000 ticks mobs within 50 blocks look at Dev, one farther away doesn't.
    @Test
    void beingWatched() {
        Mob near = spawn(40), far = spawn(60);
        Game.command("/cyletro dev events sBWE");
        List<String> out = Game.serverTicks(1);
        assertTrue(out.contains("[look] cyletro:knochen looks at Dev"));
        assertFalse(has(out, "[look] cyletro:lay"));
        Game.serverTicks(5998);
        Mob late = spawn(10);
        assertTrue(has(Game.serverTicks(1), "[look] cyletro:lay"));
        Mob after = spawn(20);
        assertFalse(has(Game.serverTicks(1), "[look]"));
        for (Mob m : new Mob[] {near, far, late, after}) m.discard();
        Game.command("/cyletro phase set 0");
    }

    static Mob spawn(int z) {
        return (z == 40 ? CyletroModEntities.KNOCHEN : CyletroModEntities.LAY).get().spawn(L, new BlockPos(0, 64, z), MobSpawnType.EVENT);
    }

    // A lightning bolt at Dev.
    @Test
    void lightningStrike() {
        assertTrue(Game.command("/cyletro dev events LightningStrike").contains("[entity] added minecraft:lightning_bolt at 0.5, 64.0, 0.5"));
        one(LightningBolt.class).discard();
    }

    // The wither spawn sound within 3 blocks of Dev along x.
    @Test
    void soundTest() {
        String s = Game.command("/cyletro dev events SOUND_TEST").stream().filter(l -> l.startsWith("[sound] minecraft:entity.wither.spawn at ")).findFirst().orElseThrow();
        assertTrue(Math.abs(Double.parseDouble(s.substring(41, s.indexOf(','))) - 0.5) <= 3, s);
        assertTrue(s.endsWith(", 64.0, 0.5"));
    }
}
