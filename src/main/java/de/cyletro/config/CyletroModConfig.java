package de.cyletro.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's client config, saved as cyletro-client.toml.
 */
public class CyletroModConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final Client CLIENT = new Client(BUILDER);
    public static final ModConfigSpec CLIENT_SPEC = BUILDER.build();

    public static class Client {
        /**
         * Random events per in-game day on average. 0 turns them off.
         */
        public final ModConfigSpec.IntValue eventRate;

        Client(ModConfigSpec.Builder builder) {
            eventRate = builder.comment("Random events per in-game day on average (0 = off)")
                    .defineInRange("eventRate", 1, 0, 100);
        }
    }
}
