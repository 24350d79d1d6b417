/*
 * Forge event handlers that guard claimed chunks and control where cores may be placed. Breaking
 * the core block is always cancelled. Breaking any other block is cancelled for a player outside
 * the owning team when the chunk's team core is powered. A core can be placed only by a player
 * with a team, only as that team's first claim, and only in an unclaimed chunk. Both handlers
 * share the level's ClaimSavedData, so an accepted placement stores both the chunk claim and the
 * core position that later break checks look up.
 */
package com.example.territoryenergy;

import com.example.territoryenergy.CoreBlock.CoreBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "territoryenergy")
public class BlockEvents {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {

        // This check runs before any player or team test, so even members of the owning team
        // cannot break a core this way.
        if(event.getState().m_60734_() == ModBlocks.CORE_BLOCK.get()) {
            event.setCanceled(true);
            return;
        }
        if(!(event.getPlayer() instanceof ServerPlayer player)) return;

        if(!(player.m_9236_() instanceof ServerLevel level)) return;

        ChunkPos chunk = new ChunkPos(event.getPos());
        ClaimSavedData data = ClaimSavedData.get(level);


        String ownerTeam = data.getOwner(chunk);
        if(ownerTeam == null) return;

        // Members of the owning team pass, and a player whose m_5647_() is null counts as an
        // outsider.
        if(player.m_5647_() != null && player.m_5647_().m_5758_().equals(ownerTeam)) return;


        BlockPos corePos = data.getTeamCore(ownerTeam);
        // A team with no recorded core position, or whose position no longer holds a
        // CoreBlockEntity, gets no protection.
        if(corePos == null) return;

        BlockEntity be = level.m_7702_(corePos);
        if(!(be instanceof CoreBlockEntity core)) return;
        // A powered core protects its territory from outsiders.
        if(core.isPowered()) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onCorePlace(BlockEvent.EntityPlaceEvent event) {
        if (event.getPlacedBlock().m_60734_() != ModBlocks.CORE_BLOCK.get()) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(player.m_9236_() instanceof ServerLevel level)) return;

        // Each refusal in this method takes the same steps: cancel the event, send a message, then
        // make the m_6596_, m_38946_ and m_7260_ calls.
        if (player.m_5647_() == null) {
            event.setCanceled(true);
            player.m_213846_(Component.m_237113_("You need to be in a team to place a core"));
            player.m_150109_().m_6596_();
            player.f_36096_.m_38946_();
            level.m_7260_(event.getPos(), event.getPlacedBlock(), event.getPlacedBlock(), 3);

            return;
        }

        String teamName = player.m_5647_().m_5758_();
        ClaimSavedData data = ClaimSavedData.get(level);

        // Only claims are checked, not teamCores, so a team whose claims were all removed can
        // place a new core even while an old core position is still stored.
        if (data.hasAnyClaimForTeam(teamName)) {
            event.setCanceled(true);
            player.m_213846_(Component.m_237113_("Your team already has a core claim"));
            player.m_150109_().m_6596_();
            player.f_36096_.m_38946_();
            level.m_7260_(event.getPos(), event.getPlacedBlock(), event.getPlacedBlock(), 3);
            return;
        }

        ChunkPos chunkPos = new ChunkPos(event.getPos());
        // Only the core's own chunk is claimed here, and a wider square is claimed later by
        // RadiusChangePacket.
        if (!data.isClaimed(chunkPos)) {
            data.addClaim(chunkPos, teamName);
            data.setTeamCore(teamName, event.getPos());
            player.m_213846_(Component.m_237113_("Chunk claimed"));
        } else {
            event.setCanceled(true);
            player.m_213846_(Component.m_237113_("This chunk has already been claimed"));
            player.m_150109_().m_6596_();
            player.f_36096_.m_38946_();
            level.m_7260_(event.getPos(), event.getPlacedBlock(), event.getPlacedBlock(), 3);
        }
    }
}
