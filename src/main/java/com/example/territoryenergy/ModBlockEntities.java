/*
 * Registers the CoreBlockEntity type as "core_be", valid only on the core block. register(bus)
 * must be called on the mod event bus before the deferred entry can be created.
 */
package com.example.territoryenergy;

import com.example.territoryenergy.CoreBlock.CoreBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "territoryenergy");

    public static final RegistryObject<BlockEntityType<CoreBlockEntity>> CORE_BE =
            BLOCK_ENTITIES.register("core_be", () ->
                    BlockEntityType.Builder.m_155273_(CoreBlockEntity::new, ModBlocks.CORE_BLOCK.get()).m_58966_(null));



    public static void register(IEventBus bus) {
        BLOCK_ENTITIES.register(bus);
    }
}
