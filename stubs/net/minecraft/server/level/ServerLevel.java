// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    /**
     * Fixed at (0, 64, 0) unless set; Minecraft reads the shared spawn from the level's data.
     */
    public BlockPos sharedSpawnPos = new BlockPos(0, 64, 0);
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

    public ServerLevel(ResourceKey dimension) { super(dimension, false); }

    public BlockPos m_220360_() { return sharedSpawnPos; } // getSharedSpawnPos
    public DimensionDataStorage m_8895_() { return dataStorage; } // getDataStorage
}
