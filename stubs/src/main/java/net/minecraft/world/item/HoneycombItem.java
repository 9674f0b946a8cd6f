// Stand-in for Minecraft's HoneycombItem: the stand-in's copper and its waxed forms.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class HoneycombItem {
    /**
     * Minecraft maps every oxidation stage and copper shape; here only three pairs.
     */
    private static final Map<Block, Block> WAX_ON = Map.of(Blocks.COPPER_BLOCK, Blocks.WAXED_COPPER_BLOCK,
        Blocks.COPPER_DOOR, Blocks.WAXED_COPPER_DOOR, Blocks.COPPER_TRAPDOOR, Blocks.WAXED_COPPER_TRAPDOOR);
    private static final Map<Block, Block> WAX_OFF = new HashMap<>();

    static {
        WAX_ON.forEach((unwaxed, waxed) -> WAX_OFF.put(waxed, unwaxed));
    }

    public static final Supplier<Map<Block, Block>> WAXABLES = () -> WAX_ON, WAX_OFF_BY_BLOCK = () -> WAX_OFF;
}
