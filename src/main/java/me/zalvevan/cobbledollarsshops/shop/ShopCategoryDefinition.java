/*
 * Holds one shop category, with its id, title, icon and entries, and fills in defaults through
 * normalize.
 */
package me.zalvevan.cobbledollarsshops.shop;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryDefinition {
    public String id;
    public String title;
    public String icon;
    public List<ShopEntry> entries = new ArrayList<>();

    public ShopCategoryDefinition() {}

    public ShopCategoryDefinition(String id, String title, String icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public void normalize(String fallbackShopId) {
        if (id == null || id.isBlank()) id = fallbackShopId + "_category";
        // Applied after the fallback, and only spaces are replaced: an id of "Tools Tab" becomes
        // "tools_tab".
        id = id.toLowerCase().replace(' ', '_');
        // The title falls back to the already-normalized id.
        if (title == null || title.isBlank()) title = id;
        if (icon == null || icon.isBlank()) icon = "minecraft:chest";
        if (entries == null) entries = new ArrayList<>();
        for (ShopEntry entry : entries) entry.normalize();
    }
}
