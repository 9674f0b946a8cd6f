// Stand-in for Minecraft's Level: block states, air by default, and a game time.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private long gameTime;

    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    /**
     * This only stores the state, while Minecraft also notifies neighbours and clients.
     */
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { states.put(pos.immutable(), state); }
    public long getGameTime() { return gameTime; }
    public void setGameTime(long gameTime) { this.gameTime = gameTime; }
}
