/*
 * Reads the JSON config into the static config field, builds one ShopManager from it and registers
 * /cdshop with Fabric so that each executor hands the shop word to that manager's open. The GUI
 * bridge also reads the static config, so onInitialize must run before any bridge call, because
 * config is null until then.
 */
package me.zalvevan.cobbledollarsshops;

import java.nio.file.Path;

import me.zalvevan.cobbledollarsshops.config.ModConfig;
import me.zalvevan.cobbledollarsshops.shop.ShopManager;

import com.mojang.brigadier.arguments.StringArgumentType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Loads the shops and registers /cdshop, e.g. "/cdshop vip" for yourself, "/cdshop vip Steve" for Steve.
public class CobbleDollarsShops implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("cobbledollarsshops");
    public static ModConfig config;

    @Override
    public void onInitialize() {
        // The path is relative, so the file sits under the server's working directory. A read or
        // parse failure gives the defaults instead of stopping startup.
        config = ModConfig.load(Path.of("config/cobbledollarsshops.json"));
        ShopManager shops = new ShopManager(config);
        LOGGER.info("Loaded {} shops", shops.all().size());
        // Each executor returns 1 when open succeeds and 0 otherwise. The short form needs a
        // player as the source, so the console can only use the form that names a player.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("cdshop").then(class_2170.method_9244("shop", StringArgumentType.word())
                        .executes(context -> shops.open(context.getSource().method_9207(), StringArgumentType.getString(context, "shop"), false) ? 1 : 0)
                        // Level 2, such as the console, opens it for any player, unchecked.
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                                .requires(source -> source.method_9259(2))
                                .executes(context -> shops.open(class_2186.method_9315(context, "player"), StringArgumentType.getString(context, "shop"), true) ? 1 : 0)))));
    }
}
