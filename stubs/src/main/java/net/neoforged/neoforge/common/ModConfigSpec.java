// Stand-in for NeoForge 21.1's ModConfigSpec: int values kept in a plain "key = value" TOML file.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * An entry that is out of range or not a number falls back to the default here, whereas NeoForge
 * clamps out-of-range numbers into the range.
 */
public class ModConfigSpec {
    private final List<IntValue> values;
    private Path file;

    private ModConfigSpec(List<IntValue> values) { this.values = values; }

    /** Reads the file, keeping each value in its range; writes it when missing. */
    public void load(Path path) {
        file = path;
        for (IntValue value : values) value.current = value.defaultValue;
        try {
            if (Files.exists(path)) {
                for (String line : Files.readAllLines(path)) {
                    // Only flat "key = value" lines are read, with no TOML tables, quoting or
                    // dotted paths, and a line holding a second "=" is skipped.
                    String[] kv = line.split("=");
                    for (IntValue value : values) {
                        if (kv.length == 2 && kv[0].trim().equals(value.key)) {
                            try {
                                int read = Integer.parseInt(kv[1].trim());
                                if (read >= value.min && read <= value.max) value.current = read;
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        save();
    }

    void save() {
        StringBuilder text = new StringBuilder();
        for (IntValue value : values) {
            text.append("#").append(value.comment).append("\n#Range: ").append(value.min).append(" ~ ").append(value.max)
                    .append("\n").append(value.key).append(" = ").append(value.current).append("\n");
        }
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final List<IntValue> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue value = new IntValue(this, path, defaultValue, min, max);
            values.add(value);
            comment = "";
            return value;
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(values);
            for (IntValue value : values) value.spec = spec;
            return spec;
        }
    }

    public static class ConfigValue<T> {
        ModConfigSpec spec;
        T current;

        public T get() {
            if (spec == null || spec.file == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return current;
        }

        public void set(T value) {
            get();
            current = value;
        }

        public void save() {
            get();
            spec.save();
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        final String key;
        final String comment;
        final int defaultValue;
        final int min;
        final int max;

        IntValue(Builder builder, String key, int defaultValue, int min, int max) {
            this.key = key;
            this.comment = builder.comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }
    }
}
