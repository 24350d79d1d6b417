package com.example.territoryenergy;

import com.example.territoryenergy.CoreBlock.CoreScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: hands the mod event bus to each DeferredRegister and registers the network
 * channel. On client setup, CoreScreen becomes the screen of the core menu.
 */
@Mod("territoryenergy")
@Mod.EventBusSubscriber(modid = "territoryenergy", bus = Mod.EventBusSubscriber.Bus.MOD)
public class TerritoryEnergy {

    public TerritoryEnergy() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenus.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        ModNetworking.register();
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        MenuScreens.m_96206_(ModMenus.CORE_MENU.get(), CoreScreen::new);
    }
}
