/*
 * Defines the core block: it creates a CoreBlockEntity for each placed core, gates opening its
 * control menu on chunk ownership, and drives its energy use through a ticker. Right-click
 * handling runs only when level.f_46443_ is false; it looks up the chunk's owning team in
 * ClaimSavedData and compares it with the clicking player's team name before opening the menu. The
 * ticker is only handed out when level.f_46443_ is false, and each tick it forwards to
 * CoreBlockEntity.serverTick.
 */
package com.example.territoryenergy.CoreBlock;

import com.example.territoryenergy.ClaimSavedData;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class CoreBlock extends Block implements EntityBlock {

    public CoreBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60913_(-1.0f, 1.0f));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CoreBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Everything below needs a ServerPlayer; any other player type, or a level with f_46443_
        // set, skips straight to the final return.
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {

            // ClaimSavedData.get needs a ServerLevel, so a level of any other type ends the
            // interaction here without opening anything.
            if (!(level instanceof ServerLevel serverLevel)) {
                return InteractionResult.CONSUME;
            }

            BlockEntity be = level.m_7702_(pos);
            ChunkPos chunk = new ChunkPos(pos);

            ClaimSavedData data = ClaimSavedData.get(serverLevel);
            // A null owner means the chunk has no claim, and the check below then refuses every
            // player.
            String ownerTeam = data.getOwner(chunk);

            // only members of the team owning this chunk may open the core
            if ((sp.m_5647_() == null || ownerTeam == null) || !(sp.m_5647_().m_5758_().equals(ownerTeam))) {
                // Reached when the player has no team, the chunk is unclaimed, or the team name
                // differs from the stored owner string; the result is CONSUME and no menu opens.
                sp.m_213846_(Component.m_237113_("This core doesn't belong to you!"));
                return InteractionResult.CONSUME;
            }

            if (be instanceof CoreBlockEntity coreBe) {
                // The position passed here is written into the open request, and CoreMenu's buffer
                // constructor reads it back to find the same block entity on the other side.
                NetworkHooks.openScreen(sp, coreBe, pos);
            }
        }

        // return InteractionResult based on whether remote or not
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Returning null here means no tick logic runs at all in a level with f_46443_ set.
        if (level.f_46443_) return null;

        return (tickLevel, pos, tickState, be) -> {
            // The ticker is generic in T, so the instanceof check narrows the entity before
            // calling the static tick method.
            if (be instanceof CoreBlockEntity core) CoreBlockEntity.serverTick(tickLevel, pos, tickState, core);
        };
    }
}
