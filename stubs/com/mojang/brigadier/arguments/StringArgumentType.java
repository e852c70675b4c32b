package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

// Stand-in for Brigadier's StringArgumentType: one word.
public class StringArgumentType {
    public static StringArgumentType word() { return new StringArgumentType(); }

    /**
     * A missing argument gives null here, where Brigadier throws.
     */
    public static String getString(CommandContext<?> context, String name) { return context.words().get(name); }
}
