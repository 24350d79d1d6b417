// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    /** True when the event was cancelled. */
    boolean post(Event event);
}
