// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(String name, ServerLevel level) {
        super(name, level);
    }
}
