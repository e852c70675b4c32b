package net.minecraft;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's ServerPlayerEntity.
public record class_3222(MinecraftServer method_5682, String name, int level, List<class_1799> inventory) {
    /**
     * The UUID is derived from the name here, unlike Minecraft, which takes it from the player's
     * GameProfile.
     */
    public UUID method_5667() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    public String method_5845() { return method_5667().toString(); }

    public class_2561 method_5477() { return class_2561.method_43470(name); }

    public boolean method_5687(int required) { return level >= required; }

    public void method_7353(class_2561 message, boolean overlay) { System.out.println("[" + name + "] " + message.getString()); }

    public void method_7270(class_1799 stack) { inventory.add(stack); }
}
