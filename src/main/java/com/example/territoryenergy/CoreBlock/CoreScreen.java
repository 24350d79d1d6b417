/*
 * Draws the core's control panel and sends radius change requests. Two buttons placed beside the
 * radius line each send a RadiusChangePacket carrying the block position and an absolute target
 * radius of one more or one less, only when that target stays within 1..32. The labels read
 * radius, energy, cost and powered state directly from the block entity held by CoreMenu, with
 * fallbacks when it is absent, and the team line shows the local player's own team.
 */
package com.example.territoryenergy.CoreBlock;

import com.example.territoryenergy.ModNetworking;
import com.example.territoryenergy.RadiusChangePacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.scores.PlayerTeam;

public class CoreScreen extends AbstractContainerScreen<CoreMenu> {

    private Button plusButton;
    private Button minusButton;

    public CoreScreen(CoreMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);

        // These two size fields feed the centering of the buttons and the extent of the background
        // rectangle.
        this.f_97726_ = 176;
        this.f_97727_ = 140;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Buttons are placed relative to the panel's middle and 40 below its top, level with the
        // radius text: minus spans centerX+10 to +30 and plus spans +30 to +50, so they touch.
        int centerX = this.f_97735_ + this.f_97726_ / 2;
        int centerY = this.f_97736_ + 40;

        // plus button
        this.plusButton = Button.m_253074_(Component.m_237113_("+"), button -> {
            // Nothing is changed locally; the radius shown only changes once the entity's data is
            // updated from elsewhere.
            if (this.f_97732_ == null || this.f_97732_.be == null) return;
            int r = this.f_97732_.be.getRadius();
            // Clicks at radius 32 send nothing, matching the upper clamp in setRadius.
            if (r < 32) {
                // send packet with BlockPos so server changes that specific BE
                ModNetworking.CHANNEL.sendToServer(new RadiusChangePacket(this.f_97732_.be.m_58899_(), r + 1));
            }
        }).m_252987_(centerX + 30, centerY, 20, 20).m_253136_();

        // minus button
        this.minusButton = Button.m_253074_(Component.m_237113_("-"), button -> {
            if (this.f_97732_ == null || this.f_97732_.be == null) return;
            int r = this.f_97732_.be.getRadius();
            // Clicks at radius 1 send nothing, since 1 is the lower clamp.
            if (r > 1) {
                ModNetworking.CHANNEL.sendToServer(new RadiusChangePacket(this.f_97732_.be.m_58899_(), r - 1));
            }
        }).m_252987_(centerX + 10, centerY, 20, 20).m_253136_();

        this.m_142416_(this.plusButton);
        this.m_142416_(this.minusButton);
    }

    @Override
    protected void m_7286_(GuiGraphics gfx, float partialTick, int mouseX, int mouseY) {
        gfx.m_280509_(this.f_97735_, this.f_97736_, this.f_97735_ + this.f_97726_, this.f_97736_ + this.f_97727_, 0xAA202020);
    }

    @Override
    protected void m_280003_(GuiGraphics gfx, int mouseX, int mouseY) {
        // Title
        gfx.m_280488_(this.f_96547_, "Core Control Panel", 10, 10, 0xFFFFFF);

        // Radius display (client-safe)
        int radius = (this.f_97732_ != null && this.f_97732_.be != null) ? this.f_97732_.be.getRadius() : 1;
        // Falls back to 1 when there is no entity, the same minimum setRadius enforces.
        gfx.m_280488_(this.f_96547_, "Radius: " + radius, 10, 40, 0xFFFFFF);

        // Energy display (client-safe)
        int energy = (this.f_97732_ != null && this.f_97732_.be != null) ? this.f_97732_.be.getEnergyStored() : 0;
        int maxEnergy = (this.f_97732_ != null && this.f_97732_.be != null) ? this.f_97732_.be.getMaxEnergyStored() : 0;
        int cost = (this.f_97732_ != null && this.f_97732_.be != null) ? this.f_97732_.be.getCostPerTick() : 0;
        // Each value is read straight from the entity, so cost and powered use the same radius and
        // energy that this screen's entity holds.
        boolean powered = (this.f_97732_ != null && this.f_97732_.be != null) ? this.f_97732_.be.isPowered() : false;

        gfx.m_280488_(this.f_96547_, "Energy: " + energy + " / " + maxEnergy, 10, 60, 0xFFFFFF);
        gfx.m_280488_(this.f_96547_, "Cost/t: " + cost, 10, 72, 0xFFFFFF);
        gfx.m_280488_(this.f_96547_, "Powered: " + (powered ? "YES" : "NO"), 10, 84, 0xFFFFFF);

        // Team display (client-safe)
        String teamName = "None";
        // This is the viewing player's team, not the chunk owner checked in CoreBlock, and shows
        // None when the player has no team.
        if (Minecraft.m_91087_().f_91074_ != null) {
            PlayerTeam team = Minecraft.m_91087_().f_91074_.m_5647_();
            if (team != null) teamName = team.m_5758_();
        }
        gfx.m_280488_(this.f_96547_, "Team: " + teamName, 10, 102, 0xFFFFFF);
    }
}
