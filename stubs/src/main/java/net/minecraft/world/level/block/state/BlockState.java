// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * The only property is open, while Minecraft's states carry many.
 */
public class BlockState {
    private final Block block;
    public final boolean open;

    public BlockState(Block block, boolean open) { this.block = block; this.open = open; }
    public Block getBlock() { return block; }
    public boolean isAir() { return block == Blocks.AIR; }
    @Override
    public String toString() { return block + (open ? " (open)" : ""); }
}
