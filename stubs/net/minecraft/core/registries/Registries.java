// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.CreativeModeTab;

public class Registries {
    /**
     * A filled registry here, whereas Minecraft's Registries fields are only keys.
     */
    public static final Registry<CreativeModeTab> f_279569_ = new Registry<>();
}
