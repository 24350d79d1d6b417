// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public boolean f_46443_;
    public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

    /** True: this in-memory world keeps every chunk loaded. */
    public boolean m_46749_(BlockPos pos) { return true; }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** Null where no block stands. */
    public BlockState m_8055_(BlockPos pos) { return blocks.get(pos); }

    /** Nothing to send: client and server share this one world. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
}
