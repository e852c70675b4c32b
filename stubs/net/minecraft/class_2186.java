package net.minecraft;

import com.mojang.brigadier.context.CommandContext;

// Stand-in for Minecraft's EntityArgumentType: an online player by name.
public class class_2186 {
    public static class_2186 method_9305() { return new class_2186(); }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) {
        class_3222 player = context.getSource().method_9211().players().get(context.words().get(name));
        // Minecraft throws CommandSyntaxException here and also accepts selectors such as @p.
        if (player == null) throw new IllegalArgumentException("No player was found");
        return player;
    }
}
