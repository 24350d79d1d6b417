// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.inventory;

import net.minecraftforge.common.extensions.IForgeMenuType;

public record MenuType<T extends AbstractContainerMenu>(IForgeMenuType.Factory<T> factory) {
}
