// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        public ServerPlayer getSender() { return sender; }

        /** The host has one thread, which is the server thread: the work runs at once. */
        public void enqueueWork(Runnable work) { work.run(); }

        /** Nothing reads the mark: each message has one handler here. */
        public void setPacketHandled(boolean handled) {}
    }
}
