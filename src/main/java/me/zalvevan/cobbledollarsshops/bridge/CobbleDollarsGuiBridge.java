package me.zalvevan.cobbledollarsshops.bridge;

import java.math.BigInteger;

import me.zalvevan.cobbledollarsshops.CobbleDollarsShops;
import me.zalvevan.cobbledollarsshops.config.ModConfig;
import me.zalvevan.cobbledollarsshops.shop.ActivePurchaseTracker;
import me.zalvevan.cobbledollarsshops.shop.ShopCommandRunner;
import me.zalvevan.cobbledollarsshops.shop.ShopDefinition;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

// Opens CobbleDollars' shop screen; its buy handling calls the static hooks.
public class CobbleDollarsGuiBridge {
    // Calls guiClass.openMethod(player) and makes the shop the active one; false when a setting is blank or the call fails.
    public boolean open(class_3222 player, ShopDefinition shop) {
        ModConfig.Bridge bridge = CobbleDollarsShops.config.bridge;
        // The defaults are blank, so a fresh config never opens a screen.
        if (bridge.guiClass.isBlank() || bridge.openMethod.isBlank()) return false;
        try {
            // invoke(null, ...) needs a public static method that takes only the player; anything
            // else throws and is logged below.
            Class.forName(bridge.guiClass).getMethod(bridge.openMethod, class_3222.class).invoke(null, player);
        } catch (ReflectiveOperationException | RuntimeException e) {
            CobbleDollarsShops.LOGGER.error("Could not call {}.{}", bridge.guiClass, bridge.openMethod, e);
            return false;
        }
        // Set only after the call succeeds, so a failed open leaves the active shop as it was.
        ActivePurchaseTracker.setActiveShop(player, shop);
        return true;
    }

    // Before a buy: a stack that matches an entry of the open shop becomes the pending purchase.
    public static void beforeBuy(class_3222 player, class_1799 stack, BigInteger totalPrice) {
        ActivePurchaseTracker.findEntry(player, stack, totalPrice)
                .ifPresent(entry -> ActivePurchaseTracker.setPending(player, entry, stack.method_7947()));
    }

    // Where the item is handed over: runs the pending entry's commands and answers its giveItem, else true.
    public static boolean giveItem(class_3222 player) {
        // With nothing pending the answer is true, so a stack that matches no entry is still
        // handed over.
        return ActivePurchaseTracker.getPending(player).map(purchase -> {
            ShopCommandRunner.runCommands(player, purchase.entry(), purchase.amount());
            return purchase.entry().giveItem;
        }).orElse(true);
    }

    /**
     * beforeBuy keeps the old pending purchase when nothing matches, so this must follow every
     * buy.
     */
    public static void afterBuy() {
        ActivePurchaseTracker.clearPending();
    }
}
