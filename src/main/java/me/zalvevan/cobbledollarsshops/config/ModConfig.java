package me.zalvevan.cobbledollarsshops.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import me.zalvevan.cobbledollarsshops.CobbleDollarsShops;
import me.zalvevan.cobbledollarsshops.shop.ShopDefinition;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public boolean opBypass;
    public Bridge bridge = new Bridge();
    public List<ShopDefinition> shops = new ArrayList<>();

    // The public static method that opens CobbleDollars' shop screen for a player.
    public static class Bridge {
        public String guiClass = "";
        public String openMethod = "";
    }

    // A missing file is written with the defaults; one that can't be read or parsed is logged and the defaults used.
    public static ModConfig load(Path path) {
        try {
            if (Files.notExists(path)) {
                Files.createDirectories(path.getParent());
                // The written defaults have no shops and a blank bridge.
                Files.writeString(path, GSON.toJson(new ModConfig()));
            }
            // Gson keeps the field defaults for missing keys, so a file with only shops gets a
            // blank bridge. An empty file gives null, which fails on the next line and falls back
            // to the defaults.
            ModConfig config = GSON.fromJson(Files.readString(path), ModConfig.class);
            config.shops.forEach(ShopDefinition::normalize);
            return config;
        } catch (IOException | RuntimeException e) {
            CobbleDollarsShops.LOGGER.error("Could not load {}, using the defaults", path, e);
            // The unreadable file is left as it is, not overwritten.
            return new ModConfig();
        }
    }
}
