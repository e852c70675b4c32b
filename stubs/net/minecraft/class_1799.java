package net.minecraft;

// Stand-in for Minecraft's ItemStack; its item is the item's id.
public record class_1799(String method_7909, int method_7947) {}
