/*
 * Runs an entry's configured server commands after a purchase, substituting {player}, {uuid} and
 * {amount} into each one.
 */
package me.zalvevan.cobbledollarsshops.shop;

import me.zalvevan.cobbledollarsshops.CobbleDollarsShops;

import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class ShopCommandRunner {
    private ShopCommandRunner() {}

    public static void runCommands(class_3222 player, ShopEntry entry, int amount) {
        if (entry.commands == null || entry.commands.isEmpty()) return;

        MinecraftServer server = player.method_5682();
        if (server == null) return;

        // One command source is built once and reused for every command of the entry.
        class_2168 source = server.method_3739()
                .method_9217()
                .method_9206(4);

        for (String raw : entry.commands) {
            if (raw == null || raw.isBlank()) continue;

            // Every occurrence is replaced literally: "give {player} diamond {amount}" with amount
            // 3 becomes "give <name> diamond 3".
            String command = raw
                    .replace("{player}", player.method_5477().getString())
                    .replace("{uuid}", player.method_5845())
                    .replace("{amount}", Integer.toString(amount));

            // Each command is tried on its own, so a failing one is logged and the remaining
            // commands still run.
            try {
                server.method_3734().method_44252(source, command);
            } catch (Exception e) {
                CobbleDollarsShops.LOGGER.error("Failed to execute shop command '{}' for {}", command, player.method_5477().getString(), e);
            }
        }
    }
}
