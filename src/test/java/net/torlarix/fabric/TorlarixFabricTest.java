/*
 * Drives the Fabric side of the mod the way the game would: StandInLoader runs once per class,
 * then each test fires the use-block callback, the end-of-client-tick event or the level-render
 * submit event, or calls the stack's useOn directly, and checks the resulting block, damage,
 * particles or outlines. newGame gives every test a fresh ClientLevel and Player holding this
 * instance's fresh stack, while the loader's registrations, the creative tab contents and the
 * static UNWAXED_BLOCKS and WAXED_BLOCKS lists carry over from test to test.
 * assertRegisteredInToolsTab is public so the NeoForge test can hold its loader to the same
 * registration.
 */
package net.torlarix.fabric;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static net.torlarix.client.TorlarixVisionHandler.UNWAXED_BLOCKS;
import static net.torlarix.client.TorlarixVisionHandler.WAXED_BLOCKS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class TorlarixFabricTest {
    private static final Minecraft MC = Minecraft.getInstance();
    private static final BlockHitResult HIT = new BlockHitResult(new BlockPos(0, 0, 1));
    /**
     * Shared by all tests and lowered by 1000 in newGame before each one, so the first test's
     * ticks run from 8000, the next from 7000, and so on; no test ticks past its start plus 5, so
     * each world's times stay under those of the world before.
     */
    private static long startTime = 9000;
    /**
     * JUnit makes a new test instance per method, so every test starts with an undamaged stack;
     * newGame puts this very object in the main hand, so its damage can be read here after each
     * click.
     */
    private final ItemStack stack = new ItemStack(TorlarixFabric.TORLARIX_ITEM);

    @BeforeAll
    static void load() throws Exception {
        // Runs the entrypoints listed in fabric.mod.json and then fills the creative tabs; a
        // second call would run the tab fill again and put the item twice in tools_and_utilities,
        // which assertRegisteredInToolsTab rejects.
        StandInLoader.launch();
    }

    @BeforeEach
    void newGame() {
        startTime -= 1000; // below the last world's time
        MC.level = new ClientLevel();
        MC.player = new Player(MC.level);
        // Hands belong to the player, so the new player needs the stack again; its off hand starts
        // empty.
        MC.player.setItemInHand(MAIN_HAND, stack);
    }

    private static void place(int x, int y, int z, Block block) {
        MC.level.setBlockAndUpdate(new BlockPos(x, y, z), block.defaultBlockState());
    }

    /**
     * Places the block at HIT, clicks it once and returns the click's result followed by the block
     * now at HIT, e.g. SUCCESS waxed_copper_block for copper; with callback true the click goes
     * through UseBlockCallback's listeners, otherwise straight to the stack's useOn.
     */
    private String use(Block block, boolean callback) {
        MC.level.setBlockAndUpdate(HIT.getBlockPos(), block.defaultBlockState());
        return (callback ? UseBlockCallback.EVENT.invoker().interact(MC.player, MC.level, MAIN_HAND, HIT)
            : stack.useOn(new UseOnContext(MC.player, MAIN_HAND, HIT))) + " " + MC.level.getBlockState(HIT.getBlockPos());
    }

    /**
     * Times are relative to this test's startTime, so tick(4) is four game ticks after tick(0);
     * the event is given MC, whose level and player newGame set.
     */
    private static void tick(int time) {
        MC.level.setGameTime(startTime + time);
        ClientTickEvents.END_CLIENT_TICK.invoker().accept(MC);
    }

    public static void assertRegisteredInToolsTab(Item item) {
        assertEquals(item, BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("the_torlarix", "the_torlarix")));
        assertEquals(500, new ItemStack(item).getMaxDamage());
        // Every tab is checked: tools_and_utilities must hold exactly this item and any other tab
        // must be empty, so a duplicate entry or an entry in a second tab fails.
        CreativeModeTab.CONTENTS.forEach((tab, items) ->
            assertEquals(tab.identifier().path().equals("tools_and_utilities") ? List.of(item) : List.of(), items));
    }

    @Test
    void registersTheItemInTheToolsTab() {
        assertRegisteredInToolsTab(TorlarixFabric.TORLARIX_ITEM);
    }

    @Test
    void itemWaxesCopper() {
        assertEquals("SUCCESS waxed_copper_block", use(Blocks.COPPER_BLOCK, false));
        assertEquals(1, stack.getDamageValue());
    }

    @Test
    void itemUnwaxesOnlyWhenSneakingAndBreaksAtItsDurability() {
        // Without sneaking, waxed copper and stone both pass, keep their block and cost no
        // durability.
        assertEquals("PASS waxed_copper_block", use(Blocks.WAXED_COPPER_BLOCK, false));
        assertEquals("PASS stone", use(Blocks.STONE, false));
        assertEquals(0, stack.getDamageValue());
        MC.player.setShiftKeyDown(true);
        // Sneaking scrapes the wax off for one damage; waxing is still tried first, so the loop's
        // copper clicks below wax even while sneaking.
        assertEquals("SUCCESS copper_block", use(Blocks.WAXED_COPPER_BLOCK, false));
        // Damage is 1 here, so 498 more clicks reach 499, one short of the durability of 500; the
        // stack survives that, and the next click brings damage to 500 and breaks it.
        while (stack.getDamageValue() < 499) {
            use(Blocks.COPPER_BLOCK, false);
        }
        assertTrue(!stack.isEmpty());
        use(Blocks.COPPER_BLOCK, false);
        assertTrue(stack.isEmpty());
    }

    @Test
    void useBlockCallbackWaxesCopperDoors() {
        // The callback waxes a copper door, passes on a waxed one without sneaking and on an oak
        // door, and unwaxes the waxed door once sneaking.
        assertEquals("SUCCESS waxed_copper_door", use(Blocks.COPPER_DOOR, true));
        assertEquals("PASS waxed_copper_door", use(Blocks.WAXED_COPPER_DOOR, true));
        assertEquals("PASS oak_door", use(Blocks.OAK_DOOR, true));
        MC.player.setShiftKeyDown(true);
        assertEquals("SUCCESS copper_door", use(Blocks.WAXED_COPPER_DOOR, true));
        // With a plain item in hand the callback passes even on a copper door, so holding another
        // item leaves the door alone.
        MC.player.setItemInHand(MAIN_HAND, new ItemStack(new Item(new Item.Properties())));
        assertEquals("PASS copper_door", use(Blocks.COPPER_DOOR, true));
    }

    @Test
    void clientTickListsCopperInRangeWithParticles() {
        MC.player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        // Only the off hand holds the item, which is enough for the tick to scan.
        MC.player.setItemInHand(OFF_HAND, stack);
        // The player stands at 0,0,0: offsets of 12 across and 7 up or down are listed, while 13
        // along x and 8 down are not.
        place(12, 7, -12, Blocks.COPPER_BLOCK);
        place(-12, -7, 12, Blocks.WAXED_COPPER_DOOR);
        place(13, 0, 0, Blocks.COPPER_BLOCK);
        place(0, -8, 0, Blocks.WAXED_COPPER_BLOCK);
        tick(0);
        assertEquals("[12,7,-12] [-12,-7,12]", UNWAXED_BLOCKS + " " + WAXED_BLOCKS);
        // Unwaxed copper gets wax_on and waxed copper wax_off, each placed at x+0.5, y+1.05, z+0.5
        // of its block: 12,7,-12 gives 12.5, 8.05, -11.5.
        assertEquals("[wax_on (12.5, 8.05, -11.5), wax_off (-11.5, -5.95, 12.5)]",
            ((ClientLevel) MC.level).particles.stream().map(p -> p.type() + " " + p.pos()).toList().toString());

        place(1, 0, 0, Blocks.COPPER_BLOCK);
        // The block placed after tick 0 is still missing at tick 3 and listed at tick 4, so the
        // lists were not rebuilt at 3 but were by 4; it comes ahead of 12,7,-12.
        tick(3);
        assertEquals("[12,7,-12]", UNWAXED_BLOCKS.toString());
        tick(4);
        assertEquals("[1,0,0, 12,7,-12]", UNWAXED_BLOCKS.toString());

        MC.player.setItemInHand(OFF_HAND, ItemStack.EMPTY);
        // With the item in neither hand, both lists are empty by tick 5.
        tick(5);
        assertEquals("[] []", UNWAXED_BLOCKS + " " + WAXED_BLOCKS);
    }

    @Test
    void outlinesEachBlockTwiceInItsColourFromTheCamera() {
        place(2, 0, 1, Blocks.COPPER_BLOCK);
        place(0, 1, 3, Blocks.WAXED_COPPER_BLOCK);
        // A tick with the item in the main hand fills the lists before rendering.
        tick(0);
        LevelRenderState state = new LevelRenderState();
        // Offsets are block corner minus camera: 2,0,1 minus 0.5,1.5,0.5 gives 1.5,-1.5,0.5, and
        // 0,1,3 gives -0.5,-0.5,2.5.
        state.cameraRenderState.pos = new Vec3(0.5, 1.5, 0.5);
        List<String> outlines = new ArrayList<>();
        // The collector keeps only the colour in hex and the pose's translation at the moment of
        // submission.
        LevelRenderEvents.COLLECT_SUBMITS.invoker().accept(new LevelRenderContext(
            (pose, shape, type, color, width, flag) -> outlines.add(Integer.toHexString(color) + " " + pose.offset()), state));
        // Unwaxed copper is outlined in ffffc800 and waxed in ff1ad8e6, each block submitted
        // twice, the unwaxed one first.
        assertEquals("[ffffc800 (1.5, -1.5, 0.5), ffffc800 (1.5, -1.5, 0.5), ff1ad8e6 (-0.5, -0.5, 2.5), ff1ad8e6 (-0.5, -0.5, 2.5)]",
            outlines.toString());
    }
}
