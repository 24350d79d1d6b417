/*
 * When an explosion's affected blocks include a core block, every claim of the team that owns that
 * core's chunk is removed. The team's stored core position in ClaimSavedData is not cleared here.
 */
package com.example.territoryenergy;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "territoryenergy")
public class ExplosionEvents {

    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        for (BlockPos pos : event.getAffectedBlocks()) {
            // The block type is read from the level at each affected position; a core in an
            // unclaimed chunk has no owner and changes nothing.
            if (level.m_8055_(pos).m_60734_() == ModBlocks.CORE_BLOCK.get()) {
                ClaimSavedData data = ClaimSavedData.get(level);
                ChunkPos chunk = new ChunkPos(pos);
                String ownerTeam = data.getOwner(chunk);

                if (ownerTeam != null) {
                    data.removeAllClaimsForTeam(ownerTeam);
                }
            }
        }
    }
}
