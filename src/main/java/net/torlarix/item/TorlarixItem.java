package net.torlarix.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.HoneycombItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Waxes copper and, used sneaking, scrapes the wax off; each change costs one point of durability.
 */
public class TorlarixItem extends Item {

    public TorlarixItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState blockState = level.getBlockState(pos);

        // Waxing is tried first; unwaxing needs sneaking, so a plain click on waxed copper passes.
        Block changed = HoneycombItem.WAXABLES.get().get(blockState.getBlock());
        if (changed == null && context.getPlayer().isShiftKeyDown()) {
            changed = HoneycombItem.WAX_OFF_BY_BLOCK.get().get(blockState.getBlock());
        }
        if (changed == null) {
            return InteractionResult.PASS;
        }

        level.setBlockAndUpdate(pos, changed.withPropertiesOf(blockState));
        context.getItemInHand().hurtAndBreak(1, context.getPlayer(), context.getHand());
        return InteractionResult.SUCCESS;
    }
}
