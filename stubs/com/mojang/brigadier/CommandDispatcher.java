/*
 * Unlike Brigadier, which throws CommandSyntaxException, unknown or incomplete input throws
 * IllegalArgumentException here, and each word goes to the first matching child.
 */
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

// Stand-in for Brigadier's CommandDispatcher: walks a command's words down the registered nodes.
public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", true);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) {
        ArgumentBuilder<S> node = root;
        Map<String, String> words = new HashMap<>();
        for (String word : input.split(" ")) {
            node = node.children().stream().filter(child -> child.requirement().test(source) && (!child.literal() || child.name().equals(word)))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown command: " + input));
            words.put(node.name(), word);
        }
        if (node.command() == null) throw new IllegalArgumentException("Incomplete command: " + input);
        return node.command().run(new CommandContext<>(source, words));
    }
}
