/*
 * Drives the mod end to end through ExampleHost. Each run call rewrites the config file, captures
 * standard output and starts a fresh host, which calls onInitialize. It then adds a reward command
 * that records its word and feeds the given host lines. The config and the registration listeners
 * are static, so each new host registers /cdshop once for every start so far. The stub dispatcher
 * replaces a command by name, which leaves the newest ShopManager in charge.
 */
package me.zalvevan.cobbledollarsshops;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import me.zalvevan.cobbledollarsshops.bridge.CobbleDollarsGuiBridge;
import me.zalvevan.cobbledollarsshops.shop.ActivePurchaseTracker;

import com.mojang.brigadier.arguments.StringArgumentType;
import example.ExampleHost;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CobbleDollarsShopsTest {
    private static final Path CONFIG = Path.of("config/cobbledollarsshops.json");
    private static final String SHOPS = """
            {"bridge": {"guiClass": "example.ExampleHost", "openMethod": "openShop"}, "shops": [
             {"id": "VIP Shop", "entries": [{"displayItem": "gem", "price": 99.6, "commands": ["reward {player}:{uuid}:{amount}", " "]},
              {"displayItem": "ore", "price": 5, "giveItem": false}]},
             {"id": "cats", "entries": [{"displayItem": "gem"}], "categories": [{"entries": [{"displayItem": "gem", "commands": ["reward category"]}]}]}]}
            """;
    private final List<String> rewards = new ArrayList<>();
    private ExampleHost host;

    // Starts the host on a config (none when null), with "reward WORD" recording WORD; answers what the lines print.
    private String run(String json, String... lines) throws Exception {
        // Deleting the file first makes a null json mean that no file exists, so load writes the
        // defaults.
        Files.createDirectories(CONFIG.getParent());
        Files.deleteIfExists(CONFIG);
        if (json != null) Files.writeString(CONFIG, json);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stubs print chat lines and command echoes through System.out, so replacing it
        // captures them.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        host = new ExampleHost();
        // This goes on the same dispatcher that /cdshop uses, so the reward lines that entries run
        // are recorded here.
        host.server.method_3734().method_9235().register(class_2170.method_9247("reward").then(class_2170.method_9244("what", StringArgumentType.word())
                .executes(context -> rewards.add(StringArgumentType.getString(context, "what")) ? 1 : 0)));
        for (String line : lines) host.run(line);
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void startThenCdshopOpensShops() throws Exception {
        run(null);
        assertTrue(CobbleDollarsShops.config.shops.isEmpty());
        assertTrue(Files.readString(CONFIG).contains("guiClass"));
        // Op joins at level 4 and Al at 0. The test expects VIP_shop and vip_shop to name one
        // shop, Al to be refused on his own, and Op's player form to open the screen for Al. Join
        // lines print nothing.
        assertEquals("""
                > cdshop VIP_shop
                [Op] CobbleDollars shop screen open
                > cdshop vip_shop
                [Al] §cYou do not have permission to open this shop.
                > cdshop nope
                [Op] §cUnknown shop: §fnope
                > cdshop vip_shop Al
                [Al] CobbleDollars shop screen open
                """, run(SHOPS, "Op join 4", "Al join 0", "Op /cdshop VIP_shop", "Al /cdshop vip_shop", "Op /cdshop nope", "Op /cdshop vip_shop Al"));
        assertEquals("vip_shop", ActivePurchaseTracker.getActiveShop(host.server.players().get("Al")).orElseThrow().id);
        // Without a bridge block, guiClass stays blank and the bridge's open returns false, so the
        // reply should mention "not configured".
        assertTrue(run("{\"shops\": [{\"id\": \"vip\"}]}", "Op join 4", "Op /cdshop vip").contains("not configured"));
    }

    @Test
    void buyRunsTheMatchingEntrysCommands() throws Exception {
        // A unit price of 100 matches 99.6; ore's giveItem is false; 7 matches nothing.
        String printed = run(SHOPS, "Al join 2", "Al /cdshop vip_shop", "Al buy gem 3 300", "Al buy ore 1 5", "Al buy gem 1 7");
        class_3222 al = host.server.players().get("Al");
        assertEquals(List.of("Al:" + al.method_5845() + ":3"), rewards);
        assertEquals(List.of(new class_1799("gem", 3), new class_1799("gem", 1)), al.inventory());
        // Stub dispatcher errors print as "Unknown command:" or "Incomplete command:", so this
        // shows that no entry command failed, the blank one included.
        assertFalse(printed.contains("command:"));
    }

    @Test
    void pendingPurchaseRules() throws Exception {
        run(SHOPS, "Al join 2", "Al /cdshop cats");
        class_3222 al = host.server.players().get("Al");
        // Category entries come first; another player or thread doesn't see the pending purchase.
        CobbleDollarsGuiBridge.beforeBuy(al, new class_1799("gem", 1), BigInteger.ZERO);
        CobbleDollarsGuiBridge.giveItem(new class_3222(host.server, "Bo", 0, null));
        Thread thread = new Thread(() -> CobbleDollarsGuiBridge.giveItem(al));
        thread.start();
        thread.join();
        // The list is empty here, yet the final giveItem still runs the commands, so neither call
        // used up Al's pending purchase.
        assertEquals(List.of(), rewards);
        CobbleDollarsGuiBridge.giveItem(al);
        CobbleDollarsGuiBridge.afterBuy();
        // Only "category" appears, which shows the category entry was chosen. The top-level gem
        // entry has no commands and would have left this empty.
        assertEquals(List.of("category"), rewards);
    }
}
