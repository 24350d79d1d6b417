/*
 * Defines a slotless menu whose only job is to carry a reference to one CoreBlockEntity to the
 * screen. The entity-taking constructor is used by CoreBlockEntity when the menu is created; the
 * buffer constructor reads the block position that CoreBlock passed when opening the screen and
 * looks the entity up in the player's level. Both paths end in the same constructor, which stores
 * the entity in the public field that CoreScreen reads.
 */
package com.example.territoryenergy.CoreBlock;

import com.example.territoryenergy.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class CoreMenu extends AbstractContainerMenu {
    public final CoreBlockEntity be;

    // Client constructor (from FriendlyByteBuf)
    public CoreMenu(int id, Inventory playerInv, FriendlyByteBuf buf) {
        // Resolves the entity first so the delegated constructor always gets a non-null
        // CoreBlockEntity or is never reached.
        this(id, playerInv, getBE(playerInv, buf));
    }

    // Server constructor
    public CoreMenu(int id, Inventory playerInv, CoreBlockEntity be) {
        super(ModMenus.CORE_MENU.get(), id);
        this.be = be;
    }

    private static CoreBlockEntity getBE(Inventory inv, FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();  // read BlockPos from buffer
        // The lookup uses the level of the inventory's player, so the entity found is that level's
        // copy at the received position.
        BlockEntity be = inv.f_35978_.m_9236_().m_7702_(pos);
        if (be instanceof CoreBlockEntity core) {
            return core;
        }
        // A missing or different block entity at the position aborts menu creation with an
        // IllegalStateException instead of building a menu with no entity.
        throw new IllegalStateException("CoreBlockEntity bulunamad\u0131!");
    }

    @Override
    public boolean m_6875_(Player player) {
        return true; // allow all players
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_; // no slots
    }
}
