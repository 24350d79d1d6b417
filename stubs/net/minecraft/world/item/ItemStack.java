// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    public final Item item;

    public ItemStack(ItemLike item) { this.item = item == null ? null : item.m_5456_(); }

    /**
     * Gives only the item's registry key, unlike Minecraft, which puts the stack count first.
     */
    @Override
    public String toString() { return ForgeRegistries.ITEMS.getKey(item); }
}
