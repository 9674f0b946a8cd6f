/*
 * Registers the Torlarix item with NeoForge as a 500-durability item and lists it in the vanilla
 * tools and utilities creative tab. The constructor runs common setup, attaches the deferred item
 * register to the mod event bus and subscribes the creative-tab hook. Two nested subscribers
 * handle game events. On both sides, a right-click with the item on a door or trapdoor that can be
 * waxed or unwaxed runs the item's use instead of opening the block. On the client, each post-tick
 * event forwards to the vision handler that drives the wax particles.
 */
package net.torlarix.neoforge;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.TriState;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.HoneycombItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.torlarix.Constants;
import net.torlarix.TorlarixCommon;
import net.torlarix.client.TorlarixVisionHandler;
import net.torlarix.item.TorlarixItem;

@Mod(Constants.MOD_ID)
public class TorlarixNeoForge {

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(Constants.MOD_ID);

    /**
     * The key uses the mod id as both namespace and path, matching the name given to
     * ITEMS.register, so the item's properties carry the id it is registered under.
     */
    public static final ResourceKey<Item> TORLARIX_KEY = ResourceKey.create(
            Registries.ITEM,
            Identifier.fromNamespaceAndPath(Constants.MOD_ID, Constants.MOD_ID)
    );

    /**
     * The supplier is not run here; the deferred register calls it during registration, which
     * depends on ITEMS.register(modEventBus) in the constructor.
     */
    public static final DeferredItem<TorlarixItem> THE_TORLARIX = ITEMS.register(
            Constants.MOD_ID,
            () -> new TorlarixItem(
                    new Item.Properties()
                            .setId(TORLARIX_KEY)
                            .durability(500)
            )
    );

    private static final ResourceKey<CreativeModeTab> TOOLS_TAB = ResourceKey.create(
            Registries.CREATIVE_MODE_TAB,
            Identifier.fromNamespaceAndPath("minecraft", "tools_and_utilities")
    );

    public TorlarixNeoForge(IEventBus modEventBus) {
        TorlarixCommon.init();
        // This must happen during construction so the deferred register is on the mod bus before
        // registration events fire.
        ITEMS.register(modEventBus);
        modEventBus.addListener(this::addCreative);
        Constants.LOG.info("The Torlarix initialized on NeoForge 26.2!");
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // The event fires once for each tab being built, so this key check adds the item only to
        // the tools and utilities tab.
        if (TOOLS_TAB.equals(event.getTabKey())) {
            event.accept(THE_TORLARIX);
        }
    }

    @EventBusSubscriber(modid = Constants.MOD_ID)
    public static class CommonEvents {

        @SubscribeEvent
        public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
            // Checks the stack used in this interaction, which may come from either hand.
            if (event.getItemStack().getItem() instanceof TorlarixItem) {
                BlockState blockState = event.getLevel().getBlockState(event.getPos());

                // Only block the open/close interaction on doors and trapdoors
                if (blockState.getBlock() instanceof DoorBlock
                        || blockState.getBlock() instanceof TrapDoorBlock) {
                    // Both lookups use the vanilla waxing maps; a door or trapdoor in neither map
                    // keeps its normal open and close behaviour.
                    boolean canWax = HoneycombItem.WAXABLES.get().containsKey(blockState.getBlock());
                    // canUnwax counts only while sneaking, so a plain right-click on an already
                    // waxed door still opens or closes it.
                    boolean canUnwax = HoneycombItem.WAX_OFF_BY_BLOCK.get().containsKey(blockState.getBlock());

                    // Cancel the block interaction so the door/trapdoor doesn't open/close
                    if (canWax || (event.getEntity().isShiftKeyDown() && canUnwax)) {
                        event.setUseBlock(TriState.FALSE);
                        // Let the item's own use run instead
                        event.setUseItem(TriState.TRUE);
                    }
                }
            }
        }
    }

    @EventBusSubscriber(modid = Constants.MOD_ID, value = Dist.CLIENT)
    public static class ClientEvents {

        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            // This runs after every client tick, even with no world loaded, and the handler relies
            // on that to clear its lists.
            TorlarixVisionHandler.clientTick(Minecraft.getInstance());
        }
    }
}
