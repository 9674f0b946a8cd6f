// Stand-in for Minecraft's Block: a plain use opens or closes doors and trapdoors.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String name;
    private final BlockState defaultState = new BlockState(this, false);

    public Block(String name) { this.name = name; }
    public BlockState defaultBlockState() { return defaultState; }
    public BlockState withPropertiesOf(BlockState state) { return new BlockState(this, state.open); }

    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos) {
        if (!(this instanceof DoorBlock || this instanceof TrapDoorBlock)) {
            return InteractionResult.PASS;
        }
        // Only the clicked position flips, while Minecraft's doors open both halves.
        level.setBlockAndUpdate(pos, new BlockState(this, !state.open));
        return InteractionResult.SUCCESS;
    }

    @Override
    public String toString() { return name; }
}
