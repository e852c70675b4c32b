package example;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

import me.zalvevan.cobbledollarsshops.CobbleDollarsShops;
import me.zalvevan.cobbledollarsshops.bridge.CobbleDollarsGuiBridge;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

// Stand-in for a Fabric server with CobbleDollars: starts the mod, then runs each line of standard input.
public class ExampleHost {
    public final MinecraftServer server = new MinecraftServer(new HashMap<>(), new class_2170(new CommandDispatcher<>()));

    public ExampleHost() {
        new CobbleDollarsShops().onInitialize();
        // Listeners run once, with null registry access and environment, which Fabric always
        // supplies.
        CommandRegistrationCallback.EVENT.listeners().forEach(callback -> callback.register(server.method_3734().method_9235(), null, null));
    }

    public static void main(String[] args) {
        new Scanner(System.in).useDelimiter("\n").forEachRemaining(new ExampleHost()::run);
    }

    public void run(String line) {
        String[] words = line.split(" ");
        if (words[1].equals("join")) server.players().put(words[0], new class_3222(server, words[0], Integer.parseInt(words[2]), new ArrayList<>()));
        class_3222 player = server.players().get(words[0]);
        if (words[1].startsWith("/")) server.method_3734().method_44252(new class_2168(server, player, player.level()), line.substring(line.indexOf('/') + 1));
        if (!words[1].equals("buy")) return;
        // CobbleDollars' buy handling calls the bridge's hooks.
        class_1799 stack = new class_1799(words[2], Integer.parseInt(words[3]));
        CobbleDollarsGuiBridge.beforeBuy(player, stack, new BigInteger(words[4]));
        // No balance is checked or taken here. The hooks simply run in the order beforeBuy,
        // giveItem, afterBuy.
        if (CobbleDollarsGuiBridge.giveItem(player)) player.method_7270(stack);
        CobbleDollarsGuiBridge.afterBuy();
        player.method_7353(class_2561.method_43470("Inventory: " + player.inventory().size() + " stacks"), false);
    }

    // CobbleDollars' shop screen.
    public static void openShop(class_3222 player) {
        player.method_7353(class_2561.method_43470("CobbleDollars shop screen open"), false);
    }
}
