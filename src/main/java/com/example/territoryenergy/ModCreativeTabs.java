/*
 * Registers one creative tab, "territoryenergy_tab", titled TerritoryEnergy, with the core block
 * as its icon and its only listed entry. This class has no register(bus) helper, so
 * CREATIVE_MODE_TABS must be attached to the mod event bus for the tab to exist.
 */
package com.example.territoryenergy;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "territoryenergy");

    public static final RegistryObject<CreativeModeTab> territoryenergy_tab =
            CREATIVE_MODE_TABS.register("territoryenergy_tab", ()->
                    CreativeModeTab.builder()
                            .m_257941_(Component.m_237113_("TerritoryEnergy"))
                            .m_257737_(() -> new ItemStack(ModBlocks.CORE_BLOCK.get()))
                            .m_257501_((parameters, output) -> {
                                output.m_246326_(ModBlocks.CORE_BLOCK.get());
                            })
                            .m_257652_());

}
