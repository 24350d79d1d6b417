/*
 * Opens the mod's single network channel, which accepts the other side only when it also reports
 * protocol "1". register binds message id 0 to RadiusChangePacket's encode, decode and handle, and
 * TerritoryEnergy calls it at start-up.
 */
package com.example.territoryenergy;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("territoryenergy", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        CHANNEL.registerMessage(0, RadiusChangePacket.class,
                RadiusChangePacket::encode, RadiusChangePacket::decode, RadiusChangePacket::handle);
    }
}
