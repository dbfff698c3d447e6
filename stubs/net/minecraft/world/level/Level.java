// Stand-in for Minecraft's Level.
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
    public final boolean f_46443_; // isClientSide
    public boolean raining;
    private final ResourceKey dimension;
    private final GameRules gameRules = new GameRules();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private int bottom = 320, top = -64;

    public Level(ResourceKey dimension, boolean clientSide) { this.dimension = dimension; f_46443_ = clientSide; }

    public ResourceKey m_46472_() { return dimension; } // dimension
    public GameRules m_46469_() { return gameRules; } // getGameRules
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); } // getBlockState

    public boolean m_46597_(BlockPos pos, BlockState state) { // setBlockAndUpdate
        bottom = Math.min(bottom, pos.y());
        top = Math.max(top, pos.y());
        blocks.put(pos, state);
        return true;
    }

    /**
     * Ignores the type and scans down from the highest y ever set, so water stops the scan like
     * any other non-air block, and an untouched level gives y -63.
     */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { // getHeightmapPos
        int y = top;
        while (y >= bottom && m_8055_(new BlockPos(pos.x(), y, pos.z())).m_60795_()) y--;
        return new BlockPos(pos.x(), Math.max(y + 1, -64), pos.z());
    }

    /**
     * Decided by that height rather than by sky light, as Minecraft does.
     */
    public boolean m_45527_(BlockPos pos) { return m_5452_(null, pos).y() <= pos.y() + 1; } // canSeeSky
    public boolean m_46758_(BlockPos pos) { return raining && m_45527_(pos); } // isRainingAt
}
