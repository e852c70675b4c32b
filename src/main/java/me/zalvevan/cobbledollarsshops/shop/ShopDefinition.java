/*
 * Holds a shop's settings plus its top-level entries and categories. normalize fills in defaults,
 * clamps rows to the range 1 to 6, and normalizes every entry and category. When no categories are
 * given, it also builds a "main" category from the top-level entries.
 */
package me.zalvevan.cobbledollarsshops.shop;

import java.util.ArrayList;
import java.util.List;

public class ShopDefinition {
    public String id;
    public String title;
    public String permission;
    public int rows = 3;
    public List<ShopEntry> entries = new ArrayList<>();
    public List<ShopCategoryDefinition> categories = new ArrayList<>();

    public void normalize() {
        // Only a null id is replaced; a blank id is kept and then lowercased with its spaces
        // turned into underscores.
        if (id == null) id = "shop";
        id = id.toLowerCase().replace(' ', '_');
        if (title == null || title.isBlank()) title = id;
        // Derived from the normalized id: the id "my_shop" gives
        // "cobbledollarsshops.shop.my_shop".
        if (permission == null || permission.isBlank()) permission = "cobbledollarsshops.shop." + id;
        // For example, rows 0 becomes 3 and rows 9 becomes 6.
        if (rows < 1) rows = 3;
        if (rows > 6) rows = 6;
        if (entries == null) entries = new ArrayList<>();
        for (ShopEntry entry : entries) entry.normalize();
        if (categories == null) categories = new ArrayList<>();
        for (ShopCategoryDefinition category : categories) category.normalize(id);

        // Shops defined only with "entries" get one default category.
        if (categories.isEmpty() && !entries.isEmpty()) {
            ShopCategoryDefinition defaultCategory = new ShopCategoryDefinition("main", title, firstEntryIcon());
            // The default category holds the same ShopEntry objects as entries, so a change to one
            // entry shows up in both lists.
            defaultCategory.entries.addAll(entries);
            defaultCategory.normalize(id);
            categories.add(defaultCategory);
        }
    }

    /**
     * Uses the first entry's item id as the icon, or "minecraft:chest" when that entry or its id
     * is missing or blank.
     */
    private String firstEntryIcon() {
        if (entries != null && !entries.isEmpty() && entries.get(0).displayItem != null && !entries.get(0).displayItem.isBlank()) {
            return entries.get(0).displayItem;
        }
        return "minecraft:chest";
    }
}
