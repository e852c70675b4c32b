package net.fabricmc.fabric.api.event;

import java.util.List;

// Stand-in for Fabric API's Event; the host calls its listeners.
public record Event<T>(List<T> listeners) {
    public void register(T listener) { listeners.add(listener); }
}
