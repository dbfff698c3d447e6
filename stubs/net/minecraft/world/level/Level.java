// Stand-in for Minecraft's Level: its blocks in a map (absent is air), a raining flag and its game rules.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class Level {
    public static final ResourceKey f_46428_ = new ResourceKey("overworld"); // OVERWORLD
    private static final int MIN_Y = -64;

    public final boolean f_46443_; // isClientSide
    public boolean raining;
    private final ResourceKey dimension;
    private final GameRules gameRules = new GameRules();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private int lowest = MIN_Y, highest = MIN_Y;

    public Level(ResourceKey dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public ResourceKey m_46472_() { return dimension; } // dimension
    public GameRules m_46469_() { return gameRules; } // getGameRules

    public BlockState m_8055_(BlockPos pos) { // getBlockState
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { // setBlockAndUpdate
        if (blocks.isEmpty()) lowest = highest = pos.y();
        lowest = Math.min(lowest, pos.y());
        highest = Math.max(highest, pos.y());
        blocks.put(pos, state);
        return true;
    }

    /** The position above the highest block of pos's column that is not air. */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { // getHeightmapPos
        for (int y = highest; y >= lowest; y--) {
            if (!m_8055_(new BlockPos(pos.x(), y, pos.z())).m_60795_()) return new BlockPos(pos.x(), y + 1, pos.z());
        }
        return new BlockPos(pos.x(), MIN_Y, pos.z());
    }

    public boolean m_45527_(BlockPos pos) { // canSeeSky
        return m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos).y() <= pos.y() + 1;
    }

    public boolean m_46758_(BlockPos pos) { return raining && m_45527_(pos); } // isRainingAt
}
