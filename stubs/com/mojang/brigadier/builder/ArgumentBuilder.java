package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;

// Stand-in for Brigadier's node builders: a literal, or an argument that takes any one word.
public record ArgumentBuilder<S>(String name, boolean literal, List<ArgumentBuilder<S>> children, Predicate<S> requirement, Command<S> command) {
    public ArgumentBuilder(String name, boolean literal) { this(name, literal, new ArrayList<>(), source -> true, null); }

    // Registering a command again replaces it.
    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        // Brigadier merges a same-named child instead of replacing it.
        children.removeIf(old -> old.name.equals(child.name));
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) { return new ArgumentBuilder<>(name, literal, children, requirement, command); }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) { return new ArgumentBuilder<>(name, literal, children, requirement, command); }
}
