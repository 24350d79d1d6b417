// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T f_97732_;
    protected final Font f_96547_ = new Font();
    private final Component title;
    protected int f_97726_ = 176, f_97727_ = 166, f_97735_, f_97736_;
    public final List<Button> buttons = new ArrayList<>();

    protected AbstractContainerScreen(T menu, Inventory playerInv, Component title) {
        this.f_97732_ = menu;
        this.title = title;
    }

    /** Opens the screen, centred on a 320x240 window, then m_7856_, then drawn. */
    public void open() {
        // Uses a fixed 320x240 window, whereas Minecraft centres on the actual screen size.
        f_97735_ = (320 - f_97726_) / 2;
        f_97736_ = (240 - f_97727_) / 2;
        m_7856_();
        render();
    }

    /** Prints what is drawn: the background, the buttons, then the labels. */
    public void render() {
        GuiGraphics gfx = new GuiGraphics();
        System.out.println("screen " + title.getString());
        m_7286_(gfx, 0, 0, 0);
        buttons.forEach(b -> System.out.println("  [" + b.label().getString() + "]"));
        m_280003_(gfx, 0, 0);
    }

    protected void m_7856_() {}

    protected <W extends Button> W m_142416_(W widget) {
        buttons.add(widget);
        return widget;
    }

    protected abstract void m_7286_(GuiGraphics gfx, float partialTick, int mouseX, int mouseY);

    /**
     * Empty here, whereas Minecraft's default draws the title and inventory labels.
     */
    protected void m_280003_(GuiGraphics gfx, int mouseX, int mouseY) {}
}
