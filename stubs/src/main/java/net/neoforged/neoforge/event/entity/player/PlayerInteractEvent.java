// Stand-in for NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.util.TriState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class PlayerInteractEvent extends Event {
    /**
     * Carries no face or hit vector and cannot be cancelled, unlike NeoForge's event.
     */
    public static class RightClickBlock extends PlayerInteractEvent {
        private final Player player;
        private final InteractionHand hand;
        private final BlockPos pos;
        private TriState useBlock = TriState.DEFAULT, useItem = TriState.DEFAULT;

        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) { this.player = player; this.hand = hand; this.pos = pos; }
        public Player getEntity() { return player; }
        public ItemStack getItemStack() { return player.getItemInHand(hand); }
        public Level getLevel() { return player.level(); }
        public BlockPos getPos() { return pos; }
        public TriState getUseBlock() { return useBlock; }
        public void setUseBlock(TriState useBlock) { this.useBlock = useBlock; }
        public TriState getUseItem() { return useItem; }
        public void setUseItem(TriState useItem) { this.useItem = useItem; }
    }
}
