/*
 * Keeps per-player shop state for purchase handling: a shared map from each player's UUID to the
 * shop they last opened, and a per-thread pending purchase. findEntry derives a unit price from a
 * stack and its total. It then searches the active shop's categories in order, and after them its
 * top-level entries, for the first entry with the same item id and rounded price. A pending
 * purchase set by setPending is seen only by getPending on the same thread and for the same
 * player, and it stays until clearPending removes it.
 */
package me.zalvevan.cobbledollarsshops.shop;

import java.math.BigInteger;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public final class ActivePurchaseTracker {
    /**
     * Keyed by player UUID; each setActiveShop replaces the previous shop, and nothing in this
     * class removes entries.
     */
    private static final Map<UUID, ShopDefinition> ACTIVE_SHOPS = new ConcurrentHashMap<>();
    private static final ThreadLocal<PendingPurchase> PENDING = new ThreadLocal<>();

    private ActivePurchaseTracker() {}

    public static void setActiveShop(class_3222 player, ShopDefinition shop) {
        ACTIVE_SHOPS.put(player.method_5667(), shop);
    }

    public static Optional<ShopDefinition> getActiveShop(class_3222 player) {
        return Optional.ofNullable(ACTIVE_SHOPS.get(player.method_5667()));
    }

    public static Optional<ShopEntry> findEntry(class_3222 player, class_1799 stack, BigInteger totalPrice) {
        Optional<ShopDefinition> optionalShop = getActiveShop(player);
        if (optionalShop.isEmpty()) return Optional.empty();

        // Any count below 1 is treated as 1, so the divide below never divides by zero.
        int amount = Math.max(1, stack.method_7947());
        // Integer division truncates, so a total of 301 for 3 items also gives 100.
        BigInteger unitPrice = totalPrice.divide(BigInteger.valueOf(amount));
        String boughtItemId = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        ShopDefinition shop = optionalShop.get();

        if (shop.categories != null && !shop.categories.isEmpty()) {
            for (ShopCategoryDefinition category : shop.categories) {
                Optional<ShopEntry> match = findEntryInList(category.entries, boughtItemId, unitPrice);
                if (match.isPresent()) return match;
            }
        }

        return findEntryInList(shop.entries, boughtItemId, unitPrice);
    }

    private static Optional<ShopEntry> findEntryInList(Iterable<ShopEntry> entries, String boughtItemId, BigInteger unitPrice) {
        if (entries == null) return Optional.empty();
        for (ShopEntry entry : entries) {
            if (!boughtItemId.equals(entry.displayItem)) continue;
            // Prices are compared as whole numbers: a configured 99.5 rounds to 100, so it matches
            // a unit price of 100 and not 99.
            if (!BigInteger.valueOf(Math.round(entry.price)).equals(unitPrice)) continue;
            return Optional.of(entry);
        }
        return Optional.empty();
    }

    public static void setPending(class_3222 player, ShopEntry entry, int amount) {
        PENDING.set(new PendingPurchase(player.method_5667(), entry, amount));
    }

    public static Optional<PendingPurchase> getPending(class_3222 player) {
        PendingPurchase pending = PENDING.get();
        // A pending purchase left on this thread for a different player yields empty rather than
        // that player's purchase.
        if (pending == null || !pending.playerUuid.equals(player.method_5667())) return Optional.empty();
        return Optional.of(pending);
    }

    public static void clearPending() {
        PENDING.remove();
    }

    public record PendingPurchase(UUID playerUuid, ShopEntry entry, int amount) {}
}
