/*
 * Registers the CoreMenu type as "core_menu" through IForgeMenuType.create. This lets the client
 * build the menu from the window id, the player inventory and the extra data buffer sent when the
 * screen opens. register(bus) attaches the deferred register to the given bus.
 */
package com.example.territoryenergy;

import com.example.territoryenergy.CoreBlock.CoreMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "territoryenergy");


    public static final RegistryObject<MenuType<CoreMenu>> CORE_MENU =
            MENUS.register("core_menu", () -> IForgeMenuType.create((windowId, inv, data) -> {
                return new CoreMenu(windowId, inv, data);
            }));

    public static void register(IEventBus bus) {
        MENUS.register(bus);
    }
}
