// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.entity.player;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;

public class Player {
    public final String name;
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    public BlockPos position = new BlockPos(0, 64, 0);
    public PlayerTeam team;
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public AbstractContainerMenu f_36096_ = new AbstractContainerMenu(null, 0) {};
    /** The client's open screen, in this one-process host. */
    public AbstractContainerScreen<?> screen;

    public Player(String name, Level level) {
        this.name = name;
        this.level = level;
    }

    public Level m_9236_() { return level; }
    public PlayerTeam m_5647_() { return team; }
    public Inventory m_150109_() { return inventory; }
    public BlockPos m_20183_() { return position; }
    /**
     * Replaces any effect of the same kind outright, unlike Minecraft, which merges it into the
     * existing instance and keeps the stronger or longer one.
     */
    public void m_7292_(MobEffectInstance effect) { effects.put(effect.effect, effect); }
    public void m_213846_(Component message) { System.out.println("[" + name + "] " + message.getString()); }

    public void tickEffects() {
        effects.values().removeIf(e -> --e.duration <= 0);
    }
}
