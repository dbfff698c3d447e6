// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block block) {
    public boolean m_60713_(Block b) { return block == b; } // is
    public boolean m_60795_() { return block == Blocks.AIR; } // isAir
    public boolean m_60815_() { return block.solid; } // canOcclude
}
