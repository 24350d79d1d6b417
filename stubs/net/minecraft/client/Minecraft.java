// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.client;

import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** The player whose screen is open; client and server are one process here. */
    public ServerPlayer f_91074_;

    public static Minecraft m_91087_() { return INSTANCE; }
}
