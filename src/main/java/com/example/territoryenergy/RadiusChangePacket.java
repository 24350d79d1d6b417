/*
 * A network message carrying a core position and a requested radius; encode and decode must keep
 * the same order, position first and then the int. On the server, handle accepts the request only
 * if the position is loaded, holds a CoreBlockEntity, sits in a claimed chunk, and the sender
 * belongs to the owning team. It then stores the clamped radius and rebuilds the team's claims as
 * a square of chunks centred on the core's chunk.
 */
package com.example.territoryenergy;

import com.example.territoryenergy.CoreBlock.CoreBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class RadiusChangePacket {
    private final BlockPos pos;
    private final int newRadius;

    public RadiusChangePacket(BlockPos pos, int newRadius) {
        this.pos = pos;
        this.newRadius = newRadius;
    }

    public static void encode(RadiusChangePacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        buf.writeInt(msg.newRadius);
    }

    public static RadiusChangePacket decode(FriendlyByteBuf buf) {
        return new RadiusChangePacket(buf.m_130135_(), buf.readInt());
    }

    public static void handle(RadiusChangePacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs the body on the main server thread, so the level and saved data are not
        // touched from the network thread.
        ctx.get().enqueueWork(() -> {
            var player = ctx.get().getSender();
            if(player == null) return;

            if(!(player.m_9236_() instanceof ServerLevel level)) return;

            // a client's position must not make the server load or generate a chunk
            if(!level.m_46749_(msg.pos)) return;

            BlockEntity be = level.m_7702_(msg.pos);

            if(!(be instanceof CoreBlockEntity core)) return;

            // Clamps the value to 1..32: for example 0 becomes 1 and 50 becomes 32, so the square
            // is at most 65 by 65 chunks.
            int r = Math.max(1, Math.min(32, msg.newRadius));

            ClaimSavedData data = ClaimSavedData.get(level);

            ChunkPos coreChunk = new ChunkPos(msg.pos);
            String ownerTeam = data.getOwner(coreChunk);
            if(ownerTeam == null) {
                return;
            }

            // only members of the owning team may change the radius
            if(player.m_5647_() == null || !player.m_5647_().m_5758_().equals(ownerTeam)) {
                return;
            }

            core.setRadius(r);

            // Every claim of the team is dropped first so that shrinking the radius releases outer
            // chunks; the core's own chunk comes back when the loop reaches x = cx, z = cz.
            data.removeAllClaimsForTeam(ownerTeam);

            int cx = coreChunk.f_45578_;
            int cz = coreChunk.f_45579_;
            // For example, r = 2 around chunk (10, 4) tries x from 8 to 12 and z from 2 to 6,
            // which is 25 chunks.
            for(int x = cx - r; x <= cx + r; x++) {
                for(int z = cz - r; z <= cz + r; z++) {
                    // tryAddClaim never overwrites, so chunks inside the square owned by other
                    // teams keep their owner.
                    data.tryAddClaim(new ChunkPos(x, z), ownerTeam);
                }
            }
        });

        // The packet is marked handled at once, while the queued work runs later on the server
        // thread.
        ctx.get().setPacketHandled(true);
    }

}
