/*
 * Indexes the configured shops by lowercased id and opens them for players through the GUI bridge.
 * get lowercases the requested id, so lookups ignore case. open resolves the shop, checks access
 * unless forced, and then calls the bridge. When a step fails it tells the player in chat, and it
 * returns whether the shop opened.
 */
package me.zalvevan.cobbledollarsshops.shop;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import me.zalvevan.cobbledollarsshops.bridge.CobbleDollarsGuiBridge;
import me.zalvevan.cobbledollarsshops.config.ModConfig;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ShopManager {
    private final ModConfig config;
    private final CobbleDollarsGuiBridge bridge;
    /**
     * LinkedHashMap keeps config order for all(); a later shop with the same lowercased id
     * replaces the earlier one but keeps the earlier position.
     */
    private final Map<String, ShopDefinition> shops = new LinkedHashMap<>();

    public ShopManager(ModConfig config) {
        this.config = config;
        this.bridge = new CobbleDollarsGuiBridge();
        for (ShopDefinition shop : config.shops) {
            // A shop with a null id throws here, since its id is lowercased.
            shops.put(shop.id.toLowerCase(), shop);
        }
    }

    public Collection<ShopDefinition> all() { return shops.values(); }

    public Optional<ShopDefinition> get(String id) {
        // A null id is answered with empty instead of failing on toLowerCase.
        if (id == null) return Optional.empty();
        return Optional.ofNullable(shops.get(id.toLowerCase()));
    }

    public boolean open(class_3222 player, String shopId, boolean force) {
        Optional<ShopDefinition> optional = get(shopId);
        if (optional.isEmpty()) {
            player.method_7353(class_2561.method_43470("§cUnknown shop: §f" + shopId), false);
            return false;
        }

        ShopDefinition shop = optional.get();
        // When force is true, the access check is skipped entirely.
        if (!force && !hasShopPermission(player, shop)) {
            player.method_7353(class_2561.method_43470("§cYou do not have permission to open this shop."), false);
            return false;
        }

        // A false result is reported to the player as an unconfigured hook, and it is still
        // returned to the caller.
        boolean opened = bridge.open(player, shop);
        if (!opened) {
            player.method_7353(class_2561.method_43470("§cCobbleDollars GUI hook is not configured yet. Set bridge.guiClass/openMethod after inspecting CobbleDollars."), false);
        }
        return opened;
    }

    private boolean hasShopPermission(class_3222 player, ShopDefinition shop) {
        if (config.opBypass && player.method_5687(2)) return true;
        // Only operator level 2 is checked; shop.permission is not consulted here.
        return player.method_5687(2);
    }
}
