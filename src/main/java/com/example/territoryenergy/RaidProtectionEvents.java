/*
 * Puts Mining Fatigue, once per player tick, on any player standing in a chunk claimed by a team
 * they do not belong to, while that team's core is powered. The lookup follows the same chain as
 * the break check in BlockEvents: the chunk's owner from ClaimSavedData, then the team's core
 * position, then the CoreBlockEntity found there.
 */
package com.example.territoryenergy;

import com.example.territoryenergy.CoreBlock.CoreBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "territoryenergy")
public class RaidProtectionEvents {
    /**
     * Amplifier 1 is effect level II.
     */
    private static final int FATIGUE_AMPLIFIER = 1;
    /**
     * 40 ticks is two seconds at 20 ticks per second. Reapplying every tick keeps the effect on
     * while the player stays, and it wears off about two seconds after they leave or the core
     * loses power.
     */
    private static final int DURATION_TICKS = 40;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the effect is applied once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;

        if (!(event.player instanceof ServerPlayer player)) return;

        if (!(player.m_9236_() instanceof ServerLevel level)) return;

        ChunkPos chunk = new ChunkPos(player.m_20183_());
        ClaimSavedData data = ClaimSavedData.get(level);
        String ownerTeam = data.getOwner(chunk);
        if(ownerTeam == null) return;
        if (player.m_5647_() != null && player.m_5647_().m_5758_().equals(ownerTeam)) return;

        BlockPos corePos = data.getTeamCore(ownerTeam);
        if(corePos == null) return;

        BlockEntity be = level.m_7702_(corePos);

        if(!(be instanceof CoreBlockEntity core)) return;


        if(core.isPowered()) {
            // outsiders inside a powered territory get Mining Fatigue
            player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, DURATION_TICKS, FATIGUE_AMPLIFIER, true, false, false));
        }

    }
}
