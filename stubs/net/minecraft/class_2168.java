package net.minecraft;

import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's ServerCommandSource: a player, or the console when player is null.
public record class_2168(MinecraftServer method_9211, class_3222 player, int level) {
    public class_2168 method_9217() { return this; }

    public class_2168 method_9206(int newLevel) { return new class_2168(method_9211, player, newLevel); }

    public class_3222 method_9207() {
        if (player == null) throw new IllegalStateException("A player is required");
        return player;
    }

    public boolean method_9259(int required) { return level >= required; }
}
