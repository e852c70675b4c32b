package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.ArgumentBuilder;

// Stand-in for Minecraft's CommandManager; method_9235 is its dispatcher.
public record class_2170(CommandDispatcher<class_2168> method_9235) {
    public static ArgumentBuilder<class_2168> method_9247(String name) { return new ArgumentBuilder<>(name, true); }

    public static ArgumentBuilder<class_2168> method_9244(String name, Object type) { return new ArgumentBuilder<>(name, false); }

    // Prints the command and runs it; a failure, such as an unknown command, is printed.
    public void method_44252(class_2168 source, String command) {
        System.out.println("> " + command);
        try {
            method_9235.execute(command, source);
        } catch (RuntimeException e) {
            System.out.println(e.getMessage());
        }
    }
}
