// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraftforge.energy;

/**
 * Forge's interface also declares extractEnergy and canExtract.
 */
public interface IEnergyStorage {
    int receiveEnergy(int maxReceive, boolean simulate);
    int getEnergyStored();
    int getMaxEnergyStored();
    boolean canReceive();
}
