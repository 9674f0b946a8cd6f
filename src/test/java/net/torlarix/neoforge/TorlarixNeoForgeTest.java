/*
 * Checks the NeoForge side: the client loader runs once, one level and player serve every test,
 * and right-clicks and client ticks are posted on NeoForge's event bus with the results read back
 * from the event or the static block lists. Registration goes through the Fabric test's shared
 * assertion, so both loaders must yield the same item, durability and tab contents.
 */
package net.torlarix.neoforge;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.StandInLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.torlarix.client.TorlarixVisionHandler;
import net.torlarix.fabric.TorlarixFabricTest;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TorlarixNeoForgeTest {
    private static final Minecraft MC = Minecraft.getInstance();
    /**
     * 2,0,1 lies inside the scan range around the player at 0,0,0; every test here writes only to
     * this spot, so the shared level never holds more than this one block.
     */
    private static final BlockPos POS = new BlockPos(2, 0, 1);

    @BeforeAll
    static void load() throws Exception {
        // Loads for the client side; level and player are made once here, so sneaking switched on
        // by one test stays on for any test run after it.
        StandInLoader.load(Dist.CLIENT);
        MC.level = new ClientLevel();
        MC.player = new Player(MC.level);
    }

    private static void hold(Item item, Block block) {
        MC.player.setItemInHand(MAIN_HAND, new ItemStack(item));
        MC.level.setBlockAndUpdate(POS, block.defaultBlockState());
    }

    /**
     * Posts a right-click on POS with the item in the main hand and returns the event's useBlock
     * and useItem decisions as TriState names.
     */
    private static String rightClick(Item item, Block block) {
        hold(item, block);
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(MC.player, MAIN_HAND, POS));
        return event.getUseBlock() + " " + event.getUseItem();
    }

    @Test
    void registersTheItemInTheToolsTab() {
        TorlarixFabricTest.assertRegisteredInToolsTab(TorlarixNeoForge.THE_TORLARIX.get());
    }

    @Test
    void rightClickOnCopperDoorsUsesTheItem() {
        Item item = TorlarixNeoForge.THE_TORLARIX.get();
        // FALSE TRUE means the door's own use is denied and the item's use forced on; DEFAULT
        // DEFAULT means the event is left as posted.
        assertEquals("FALSE TRUE", rightClick(item, Blocks.COPPER_DOOR));
        assertEquals("FALSE TRUE", rightClick(item, Blocks.COPPER_TRAPDOOR));
        assertEquals("DEFAULT DEFAULT", rightClick(item, Blocks.WAXED_COPPER_DOOR));
        assertEquals("DEFAULT DEFAULT", rightClick(item, Blocks.OAK_DOOR));
        // Only the copper door and trapdoor change the event; a copper block, which the item can
        // still wax, is left at DEFAULT.
        assertEquals("DEFAULT DEFAULT", rightClick(item, Blocks.COPPER_BLOCK));
        assertEquals("DEFAULT DEFAULT", rightClick(new Item(new Item.Properties()), Blocks.COPPER_DOOR));
        MC.player.setShiftKeyDown(true);
        // Sneaking turns the waxed door, left alone above, into FALSE TRUE.
        assertEquals("FALSE TRUE", rightClick(item, Blocks.WAXED_COPPER_DOOR));
    }

    @Test
    void clientTickScansAroundThePlayer() {
        hold(TorlarixNeoForge.THE_TORLARIX.get(), Blocks.COPPER_BLOCK);
        // One Post tick is enough for the scan to list the copper block at POS.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        assertEquals(List.of(POS), TorlarixVisionHandler.UNWAXED_BLOCKS);
    }
}
