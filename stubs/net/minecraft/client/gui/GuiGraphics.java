// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.client.gui;

/** Prints each string drawn; fills draw nothing. */
public class GuiGraphics {
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}

    public void m_280488_(Font font, String text, int x, int y, int color) {
        System.out.println("  " + text);
    }
}
