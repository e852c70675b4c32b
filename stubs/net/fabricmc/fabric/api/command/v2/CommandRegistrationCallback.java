package net.fabricmc.fabric.api.command.v2;

import java.util.ArrayList;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;

// Stand-in for Fabric API's CommandRegistrationCallback.
public interface CommandRegistrationCallback {
    /**
     * Fabric builds this with EventFactory and calls listeners through invoker(). This stub
     * exposes the list instead.
     */
    Event<CommandRegistrationCallback> EVENT = new Event<>(new ArrayList<>());

    void register(CommandDispatcher<class_2168> dispatcher, Object registryAccess, Object environment);
}
