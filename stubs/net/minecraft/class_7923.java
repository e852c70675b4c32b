package net.minecraft;

// Stand-in for Minecraft's Registries: field_41178 is the item registry.
public final class class_7923 {
    public static final class_7923 field_41178 = new class_7923();

    public String method_10221(String item) { return item; }
}
