// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public record Button(Component label, OnPress onPress) {
    public interface OnPress {
        void onPress(Button button);
    }

    public static Builder m_253074_(Component label, OnPress onPress) { return new Builder(label, onPress); }

    public record Builder(Component label, OnPress onPress) {
        /**
         * Ignores bounds, unlike Minecraft, whose builder sets them.
         */
        public Builder m_252987_(int x, int y, int width, int height) { return this; }
        public Button m_253136_() { return new Button(label, onPress); }
    }
}
