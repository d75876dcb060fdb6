// Stand-in for brigadier's CommandDispatcher: a small working command tree and parser.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    /**
     * register returns nothing here, where brigadier returns the built node and merges a literal
     * already registered under the same name; here a second root is added, and the first one that
     * matches wins.
     */
    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        String trimmed = input.trim();
        if (trimmed.isEmpty()) throw new CommandSyntaxException("Unknown command: empty input");
        Map<String, Object> args = new HashMap<>();
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String token : trimmed.split("\\s+")) {
            ArgumentBuilder<S, ?> next = null;
            Object value = null;
            CommandSyntaxException error = null;
            // Literals first, then arguments; hidden (requirement false) nodes are skipped.
            for (int pass = 0; pass < 2 && next == null; pass++) {
                for (ArgumentBuilder<S, ?> child : children) {
                    if (!child.getRequirement().test(source) || (child instanceof LiteralArgumentBuilder) != (pass == 0)) continue;
                    try {
                        value = child.match(token);
                    } catch (CommandSyntaxException e) {
                        if (error == null) error = e;
                        continue;
                    }
                    if (value != null) { next = child; break; }
                }
            }
            if (next == null) {
                if (error != null) throw error;
                if (node == null) throw new CommandSyntaxException("Unknown command: " + token);
                throw new CommandSyntaxException(children.isEmpty() ? "Too many arguments at: " + token : "Unknown argument: " + token);
            }
            if (!(next instanceof LiteralArgumentBuilder)) args.put(next.getName(), value);
            node = next;
            children = next.getArguments();
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Incomplete command: " + trimmed);
        return node.getCommand().run(new CommandContext<>(source, args));
    }
}
