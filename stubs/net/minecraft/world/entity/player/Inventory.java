// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.entity.player;

public class Inventory {
    public final Player f_35978_;

    public Inventory(Player player) { f_35978_ = player; }

    /** Nothing to resend: the host has no item slots. */
    public void m_6596_() {}
}
