// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int nextContainerId = 1;

    /** Server menu, then the client menu from the written pos, then the screen registered for its type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        Inventory inv = player.m_150109_();
        // Ids count up without wrapping and an open menu is replaced without closing, unlike
        // Forge, which closes it and cycles ids from 1 to 100.
        AbstractContainerMenu menu = provider.m_7208_(nextContainerId++, inv, player);
        player.f_36096_ = menu;
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130064_(pos);
        MenuType<?> type = menu.menuType;
        AbstractContainerMenu clientMenu = type.factory().create(menu.containerId, inv, buf);
        MenuScreens.ScreenConstructor constructor = MenuScreens.SCREENS.get(type);
        Minecraft.m_91087_().f_91074_ = player;
        player.screen = constructor.create(clientMenu, inv, provider.m_5446_());
        player.screen.open();
    }
}
