/*
 * Registers the Torlarix item and hooks it into the game when the mod loads. On the common side,
 * `onInitialize` runs `TorlarixCommon.init()`, registers the item under `TORLARIX_KEY`, and adds
 * it to the vanilla tools tab. It also installs a block-use callback that sends doors and
 * trapdoors to the item's own `useOn`. On the client, `onInitializeClient` adds a per-tick hook
 * and a per-frame outline renderer.
 */
package net.torlarix.fabric;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.HoneycombItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.torlarix.Constants;
import net.torlarix.TorlarixCommon;
import net.torlarix.client.TorlarixVisionHandler;
import net.torlarix.item.TorlarixItem;

public class TorlarixFabric implements ModInitializer, ClientModInitializer {

    public static final ResourceKey<Item> TORLARIX_KEY = ResourceKey.create(
        Registries.ITEM, Identifier.fromNamespaceAndPath(Constants.MOD_ID, Constants.MOD_ID));

    /**
     * The item is built at class load with `TORLARIX_KEY` as its id, and `onInitialize` registers
     * it under that same constant, so the two keys always match.
     */
    public static final Item TORLARIX_ITEM = new TorlarixItem(new Item.Properties()
        .setId(TORLARIX_KEY)
        .durability(500));

    @Override
    public void onInitialize() {
        TorlarixCommon.init();
        Registry.register(BuiltInRegistries.ITEM, TORLARIX_KEY, TORLARIX_ITEM);

        CreativeModeTabEvents.modifyOutputEvent(
            ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.fromNamespaceAndPath("minecraft", "tools_and_utilities"))
        ).register(output -> output.accept(TORLARIX_ITEM));

        // Runs on every block use by any player. It returns `PASS` unless the Torlarix's `useOn`
        // consumed the action, so in every other case the later handlers and the block's normal
        // interaction still run.
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            ItemStack stack = player.getItemInHand(hand);
            if (stack.getItem() instanceof TorlarixItem) {
                BlockState blockState = level.getBlockState(hitResult.getBlockPos());
                // Only doors and trapdoors are handled here. Any other block passes even while the
                // Torlarix is held.
                if (blockState.getBlock() instanceof DoorBlock || blockState.getBlock() instanceof TrapDoorBlock) {
                    boolean canWax = HoneycombItem.WAXABLES.get().containsKey(blockState.getBlock());
                    boolean canUnwax = HoneycombItem.WAX_OFF_BY_BLOCK.get().containsKey(blockState.getBlock());
                    // Waxing needs no key, but unwaxing needs sneaking. For example, a block found
                    // only in `WAX_OFF_BY_BLOCK` reaches `useOn` only while shift is held. A block
                    // found in `WAXABLES` reaches it either way.
                    if (canWax || (player.isShiftKeyDown() && canUnwax)) {
                        UseOnContext context = new UseOnContext(player, hand, hitResult);
                        InteractionResult result = stack.useOn(context);
                        // If `useOn` does not consume the action, this returns `PASS` rather than
                        // that result. The door still gets its ordinary use.
                        if (result.consumesAction()) {
                            return result;
                        }
                    }
                }
            }
            return InteractionResult.PASS;
        });

        Constants.LOG.info("The Torlarix initialized on Fabric 26.2!");
    }

    @Override
    public void onInitializeClient() {
        // The tick handler runs at the end of each client tick. The render hook collects outline
        // draws each frame.
        ClientTickEvents.END_CLIENT_TICK
            .register(TorlarixVisionHandler::clientTick);

        LevelRenderEvents.COLLECT_SUBMITS
            .register(TorlarixFabricVision::render);
    }
}
