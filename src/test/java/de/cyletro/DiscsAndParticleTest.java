/*
 * Checks mod resources against the registries and the particle engine. For discs 1 to 5, the item
 * names its jukebox song, the song JSON names a registered cyletro sound event, and each cyletro
 * sound event has a sounds.json entry whose first file exists as an .ogg. The particle is created
 * through the client's particle engine and ticked by hand.
 */
package de.cyletro;

import static org.junit.jupiter.api.Assertions.*;

import de.cyletro.init.CyletroModParticleTypes;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import org.junit.jupiter.api.Test;

class DiscsAndParticleTest {
    /**
     * Fails with the path if the classpath resource is absent; for .ogg files the text is
     * discarded and only that existence check counts.
     */
    static String read(String path) throws Exception {
        try (InputStream in = DiscsAndParticleTest.class.getResourceAsStream(path)) {
            assertNotNull(in, path);
            return new String(in.readAllBytes());
        }
    }

    static ResourceLocation rl(String path) {
        return ResourceLocation.fromNamespaceAndPath("cyletro", path);
    }

    // Each disc plays its jukebox song, whose sound is registered; every sound has its .ogg.
    @Test
    void discsPlayRegisteredSoundsWithFiles() throws Exception {
        assertNotNull(Game.server);
        for (int n = 1; n <= 5; n++) {
            var item = BuiltInRegistries.ITEM.get(rl("disc_" + n));
            assertEquals(rl("disc_" + n), item.properties.jukeboxSong.location());
            // A regex pulls the sound_event string out of the song JSON without parsing it.
            Matcher m = Pattern.compile("\"sound_event\"\\s*:\\s*\"([^\"]+)\"").matcher(read("/data/cyletro/jukebox_song/disc_" + n + ".json"));
            assertTrue(m.find());
            assertEquals("cyletro:disc" + n, m.group(1));
            assertNotNull(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse(m.group(1))));
        }
        String sounds = read("/assets/cyletro/sounds.json");
        for (SoundEvent s : BuiltInRegistries.SOUND_EVENT.values()) {
            ResourceLocation id = s.getLocation();
            if (!id.getNamespace().equals("cyletro")) continue;
            // Matches the sound's key, then the first entry of its sounds array, written either as
            // a bare string or as an object with a name; group 2 holds that name.
            Matcher m = Pattern.compile("\"" + id.getPath() + "\"\\s*:\\s*\\{\\s*\"sounds\"\\s*:\\s*\\[\\s*(\\{\\s*\"name\"\\s*:\\s*)?\"([^\"]+)\"").matcher(sounds);
            assertTrue(m.find(), id::toString);
            // ResourceLocation.parse gives a name without a namespace the minecraft namespace, so
            // the .ogg is looked up under that namespace's sounds folder.
            ResourceLocation file = ResourceLocation.parse(m.group(2));
            read("/assets/" + file.getNamespace() + "/sounds/" + file.getPath() + ".ogg");
        }
    }

    // The registered particle moves with its speed and ends after its 20-tick lifetime.
    @Test
    void particleMovesAndEnds() {
        assertNotNull(Game.server);
        var type = CyletroModParticleTypes.SUBOTAPARTICLE.get();
        assertSame(type, BuiltInRegistries.PARTICLE_TYPE.get(rl("subotaparticle")));
        Particle p = Game.mc.particleEngine.createParticle(type, 0, 64, 0, 0.1, 0, 0);
        p.tick();
        assertTrue(p.isAlive() && p.getX() > 0);
        for (int i = 0; i < 20; i++) p.tick();
        assertFalse(p.isAlive());
    }
}
