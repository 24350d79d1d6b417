/*
 * Holds one core's radius and its energy buffer, charges a per-tick energy cost that grows with
 * radius, and exposes the buffer to other blocks as a Forge energy capability. Energy enters only
 * through CustomEnergyStorage.receiveEnergy and leaves only through serverTick's consume call;
 * both the radius setter and a successful receive mark the entity changed and send a block update.
 * Radius and energy are saved to and restored from NBT with clamping on load. The entity also acts
 * as the MenuProvider that CoreBlock hands to the screen-opening call, producing a CoreMenu bound
 * to itself.
 */
package com.example.territoryenergy.CoreBlock;

import com.example.territoryenergy.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CoreBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Kept within 1..32 by setRadius and by loading; getCostPerTick clamps it again before use.
     */
    private int radius = 1;

    // Energy values
    private static final int MAX_ENERGY = 1_000_000;   // FE
    private static final int MAX_RECEIVE = 50_000;     // FE / tick accepted by the battery
    private static final int BASE_COST_PER_TICK = 20;  // FE / tick for radius=1
    private static final double GROWTH = 1.35;         // cost grows per radius

    // internal storage implemented by an inner class (access to outer BE)
    private final CustomEnergyStorage energy = new CustomEnergyStorage(MAX_ENERGY, MAX_RECEIVE);

    // capability holder
    private LazyOptional<IEnergyStorage> energyCap = LazyOptional.empty();

    @Override
    public CompoundTag m_5995_() {
        // sent to the client when the chunk loads
        return this.m_187482_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // send full NBT inside block entity packet
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public CoreBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CORE_BE.get(), pos, state);
    }

    // Radius getters/setters
    public int getRadius() { return radius; }
    /**
     * Out-of-range requests are clamped, not rejected: setRadius(40) stores 32 and setRadius(0)
     * stores 1.
     */
    public void setRadius(int radius) {
        this.radius = Math.max(1, Math.min(32, radius));
        // persist change and notify client
        this.m_6596_();
        // The update is only sent when the entity is in a level and that level's f_46443_ is
        // false; the change is still marked either way.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    // Energy getters
    public int getEnergyStored() {
        return energy.getEnergyStored();
    }
    public int getMaxEnergyStored() {
        return energy.getMaxEnergyStored();
    }

    public boolean isPowered() {
        // Compares against the cost of a single tick, so a full 1,000,000 FE buffer at radius 1
        // (cost 20) lasts 50,000 ticks.
        return energy.getEnergyStored() >= getCostPerTick();
    }

    /**
     * Base non-linear cost model. Scales per-tick cost by radius.
     * Returns int >= 1.
     */
    public int getCostPerTick() {
        int r = Math.max(1, Math.min(32, radius));
        // Cost is 20 times 1.35 to the power (r - 1), rounded up: r=1 gives 20, r=2 gives 27, r=3
        // gives 36.45 which becomes 37, r=5 gives about 66.4 which becomes 67.
        double costD = BASE_COST_PER_TICK * Math.pow(GROWTH, (r - 1));

        // With r capped at 32 the power stays finite, but the guard keeps the cast below from ever
        // seeing NaN or infinity.
        if (Double.isNaN(costD) || Double.isInfinite(costD)) return Integer.MAX_VALUE;

        long costL = (long) Math.ceil(costD);
        if (costL < 1) return 1;
        if (costL > Integer.MAX_VALUE) return Integer.MAX_VALUE;
        return (int) costL;
    }

    // Server tick logic (call from block's getTicker)
    public static void serverTick(Level level, BlockPos pos, BlockState state, CoreBlockEntity be) {
        if (level.f_46443_) return;

        int cost = be.getCostPerTick();
        // Consumption is all-or-nothing: if the buffer holds less than the cost, nothing is
        // drained and the tick does nothing.
        boolean consumed = be.energy.consume(cost);

        // While powered, this marks the entity changed and sends a block update on every tick,
        // which is how drained energy reaches clients.
        if (consumed) {
            be.m_6596_();
            level.m_7260_(pos, state, state, 3);
        }
    }

    // Capabilities: provide IEnergyStorage on the block entity so pipes/cables can insert
    @Override
    public void onLoad() {
        super.onLoad();
        // The capability is empty until this runs, so ENERGY queries before load get an empty
        // optional.
        energyCap = LazyOptional.of(() -> energy);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidates the optional handed out by getCapability, so holders stop using this buffer
        // once caps are invalidated.
        energyCap.invalidate();
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Every side gets the same buffer; the side argument is ignored for energy.
        if (cap == ForgeCapabilities.ENERGY) return energyCap.cast();
        return super.getCapability(cap, side);
    }

    // Persistence
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("Radius", radius);
        tag.m_128405_("Energy", energy.getEnergyStored());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Saved values below 1 or above 32 are pulled back into range, mirroring setRadius.
        radius = tag.m_128451_("Radius");
        if (radius < 1) radius = 1;
        if (radius > 32) radius = 32;
        int target = tag.m_128451_("Energy");
        // clamp to capacity and set
        target = Math.max(0, Math.min(MAX_ENERGY, target));
        // Going through setEnergy instead of receiveEnergy skips the 50,000-per-call limit and
        // sends no block update during load.
        energy.setEnergy(target);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Core Control");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInv, Player player) {
        return new CoreMenu(id, playerInv, this);
    }

    // --- Inner energy storage ---
    private class CustomEnergyStorage extends EnergyStorage {
        public CustomEnergyStorage(int capacity, int maxReceive) {
            // An extract limit of 0 means capability users cannot pull energy out; consume is the
            // only drain.
            super(capacity, maxReceive, 0);
        }

        @Override
        public boolean canReceive() { return true; }

        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            // The base class caps each call at the free space and at MAX_RECEIVE, so offering
            // 80,000 into an empty buffer accepts 50,000.
            int received = super.receiveEnergy(maxReceive, simulate);
            // Simulated or empty transfers leave state unchanged, so only real deliveries mark the
            // entity changed and trigger an update.
            if (received > 0 && !simulate) {
                CoreBlockEntity.this.m_6596_();
                if (CoreBlockEntity.this.f_58857_ != null && !CoreBlockEntity.this.f_58857_.f_46443_) {
                    CoreBlockEntity.this.f_58857_.m_7260_(CoreBlockEntity.this.f_58858_, CoreBlockEntity.this.m_58900_(), CoreBlockEntity.this.m_58900_(), 3);
                }
            }
            return received;
        }

        public void setEnergy(int value) {
            // Clamps to 0..capacity, so callers can pass unchecked values.
            this.energy = Math.max(0, Math.min(this.capacity, value));
        }

        public boolean consume(int amount) {
            // A non-positive cost counts as paid without touching the buffer; getCostPerTick never
            // returns one since it is at least 1.
            if (amount <= 0) return true;
            if (this.energy < amount) return false;
            this.energy -= amount;
            return true;
        }
    }
}
