package net.minecraft.server;

import java.util.Map;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

// Stand-in for Minecraft's server: method_3734 is its command manager; players are online by name.
public record MinecraftServer(Map<String, class_3222> players, class_2170 method_3734) {
    public class_2168 method_3739() { return new class_2168(this, null, 4); }
}
