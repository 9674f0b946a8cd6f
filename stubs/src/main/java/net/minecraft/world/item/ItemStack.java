// Stand-in for Minecraft's ItemStack: one item that takes damage and is used up at its durability.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private int damage;
    private boolean broken;

    public ItemStack(Item item) { this.item = item; }
    public Item getItem() { return isEmpty() ? null : item; }
    public boolean isEmpty() { return item == null || broken; }
    public InteractionResult useOn(UseOnContext context) { return item.useOn(context); }
    public int getMaxDamage() { return item.durability(); }
    public int getDamageValue() { return damage; }

    /**
     * Minecraft skips creative players, client levels and undamageable items; this always adds
     * damage.
     */
    public void hurtAndBreak(int amount, Player player, InteractionHand hand) {
        damage += amount;
        broken = damage >= getMaxDamage();
    }
}
