package de.cyletro;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import org.junit.jupiter.api.Test;

class MobsTest {
    static final ServerLevel L = Game.server.overworld();

    static Mob summon(String id) {
        assertTrue(Game.command("/summon cyletro:" + id).contains("[entity] added cyletro:" + id + " at 0.5, 64.0, 0.5"));
        List<Mob> all = L.getEntitiesOfClass(Mob.class, null);
        return all.get(all.size() - 1);
    }

    static boolean has(List<String> out, String start) {
        return out.stream().anyMatch(s -> s.startsWith(start));
    }

    // /summon makes each mob, whose renderer names a texture that exists.
    @Test
    void summonedMobsHaveRendererTextures() {
        for (String id : new String[] {"knochen", "pumpkin", "lay", "etby", "moc"}) {
            Mob m = summon(id);
            ResourceLocation t = Game.mc.getEntityRenderDispatcher().getRenderer(m).getTextureLocation(m);
            assertNotNull(getClass().getResource("/assets/" + t.getNamespace() + "/" + t.getPath()), id);
            m.discard();
        }
    }

    // The etby walks to Dev, hits every 20 ticks in reach, chats as <etby>, and teleports when far.
    @Test
    void etbyChasesHitsAndTeleports() {
        Mob e = summon("etby");
        e.setPos(0.5, 64, 4.5);
        List<Integer> hits = new ArrayList<>();
        List<String> all = new ArrayList<>();
        for (int i = 0; i < 70; i++) {
            List<String> out = Game.serverTicks(1);
            all.addAll(out);
            if (has(out, "[hurt] Dev took")) hits.add(i);
        }
        assertTrue(hits.size() >= 2 && hits.get(1) - hits.get(0) == 20, hits::toString);
        assertTrue(has(all, "[chat] <etby> "));
        // Held 60 blocks away, it teleports near at a 100-tick check.
        int i = 0;
        do {
            e.setPos(0.5, 64, 60.5);
            Game.serverTicks(1);
        } while (e.distanceTo(Game.player()) > 10 && ++i < 500);
        assertTrue(e.distanceTo(Game.player()) < 8);
        assertEquals(14000, pin(24000 + 13000)); // the time pinned on a later day too
        e.discard();
    }

    // The pumpkin pins the time by the 12300..23850 rule, rolls weather and sends red obfuscated chat.
    @Test
    void pumpkinPinsTimeRollsWeatherAndChats() {
        Mob p = summon("pumpkin");
        assertEquals(14000, pin(12300));
        assertEquals(1000, pin(12299));
        assertEquals(14000, pin(23850));
        assertEquals(1000, pin(23851));
        assertEquals(14000, pin(24000 + 13000)); // on a later day
        List<String> out = Game.serverTicks(40);
        assertTrue(has(out, "[weather] "));
        assertTrue(out.stream().anyMatch(s -> s.matches("\\[chat] <Pumpkin> .* \\| #FF0000.*obfuscated.*")));
        p.discard();
    }

    static long pin(long t) {
        if (L.getGameTime() % 2 == 0) Game.serverTicks(1);
        L.setDayTime(t - 1);
        Game.serverTicks(1);
        return L.getDayTime();
    }

    // The moc plays its sound with Dev within 30 blocks, and not when he is farther.
    @Test
    void mocSoundsOnlyNearDev() {
        Mob m = summon("moc");
        assertTrue(has(Game.serverTicks(1), "[sound] cyletro:moc"));
        m.setPos(0.5, 64, 40.5);
        assertFalse(has(Game.serverTicks(1), "[sound] cyletro:moc"));
        m.discard();
    }
}
