/*
 * Describes one purchasable item: its slot, item id, price, whether the item is given, and the
 * commands to run; normalize replaces null commands and a null item id with defaults.
 */
package me.zalvevan.cobbledollarsshops.shop;

import java.util.ArrayList;
import java.util.List;

public class ShopEntry {
    public int slot;
    public String displayItem;
    /**
     * Stored as a double, but rounded to a whole number when matched against a purchase.
     */
    public double price;
    public boolean giveItem = true;
    public List<String> commands = new ArrayList<>();

    public ShopEntry() {}

    public ShopEntry(int slot, String displayItem, double price) {
        this.slot = slot;
        this.displayItem = displayItem;
        this.price = price;
    }

    public void normalize() {
        if (commands == null) commands = new ArrayList<>();
        if (displayItem == null) displayItem = "minecraft:stone";
    }
}
