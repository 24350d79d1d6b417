/*
 * Declares deferred registers for the core block and its placing item, both named "core_block" in
 * their own registries. register() attaches both to the given bus. Forge registers blocks before
 * items, so the item's supplier can safely call CORE_BLOCK.get().
 */
package com.example.territoryenergy;

import com.example.territoryenergy.CoreBlock.CoreBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "territoryenergy");

    /**
     * The block events, the explosion handler, the block entity type and the creative tab all
     * compare against this entry to recognise the core block.
     */
    public static final RegistryObject<Block> CORE_BLOCK =
            BLOCKS.register("core_block", CoreBlock::new);

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "territoryenergy");

    /**
     * The item that places the core block.
     */
    public static final RegistryObject<Item> CORE_BLOCK_ITEM =
            ITEMS.register("core_block", () -> new BlockItem(CORE_BLOCK.get(), new Item.Properties()));

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        ITEMS.register(eventBus);
    }
}
