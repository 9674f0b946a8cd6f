// Example host in the game's place (see README).
package example;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.TriState;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.torlarix.client.TorlarixVisionHandler;

public class GameExample {
    public static void main(String[] args) throws Exception {
        boolean fabric = args[0].equals("fabric");
        if (fabric) {
            net.fabricmc.loader.StandInLoader.launch();
        } else {
            net.neoforged.fml.StandInLoader.load(Dist.CLIENT);
        }
        Identifier id = Identifier.fromNamespaceAndPath("the_torlarix", "the_torlarix");
        Item item = BuiltInRegistries.ITEM.getValue(id);
        System.out.println("Registered " + id + ": " + item.getClass().getSimpleName() + ", durability " + new ItemStack(item).getMaxDamage());
        CreativeModeTab.CONTENTS.forEach((tab, items) -> System.out.println("Tab " + tab.identifier() + ": " + items));

        ClientLevel level = new ClientLevel();
        Player player = new Player(level);
        List<BlockPos> placed = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            String[] place = args[i].split("[,=]");
            BlockPos pos = new BlockPos(Integer.parseInt(place[0]), Integer.parseInt(place[1]), Integer.parseInt(place[2]));
            try {
                level.setBlockAndUpdate(pos, ((Block) Blocks.class.getField(place[3].toUpperCase(Locale.ROOT)).get(null)).defaultBlockState());
                placed.add(pos);
            } catch (NoSuchFieldException e) {
                System.out.println("Unknown block " + place[3] + " at " + pos + ", not placed");
            }
        }
        player.setItemInHand(MAIN_HAND, new ItemStack(item));
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().level = level;
        for (long tick = 0; tick < 5; tick++) {
            level.setGameTime(tick);
            if (fabric) {
                ClientTickEvents.END_CLIENT_TICK.invoker().accept(Minecraft.getInstance());
            } else {
                NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
            }
        }
        System.out.println("After 5 ticks, unwaxed: " + TorlarixVisionHandler.UNWAXED_BLOCKS + ", waxed: " + TorlarixVisionHandler.WAXED_BLOCKS);
        level.particles.forEach(p -> System.out.println("Particle " + p.type() + " at " + p.pos()));

        if (fabric) {
            LevelRenderState state = new LevelRenderState();
            state.cameraRenderState.pos = new Vec3(0.5, 1.5, 0.5);
            LevelRenderEvents.COLLECT_SUBMITS.invoker().accept(new LevelRenderContext((pose, shape, type, color, width, flag) ->
                System.out.printf("Outline %08X at %s from the camera%n", color, pose.offset()), state));
        }

        // As the game: the loader's hook, then a plain click's use of the block (a door opens), then the stack's.
        for (boolean sneaking : new boolean[] {false, true}) {
            player.setShiftKeyDown(sneaking);
            for (BlockPos pos : placed) {
                BlockHitResult hit = new BlockHitResult(pos);
                BlockState state = level.getBlockState(pos);
                InteractionResult result = InteractionResult.PASS;
                TriState useBlock = TriState.DEFAULT, useItem = TriState.DEFAULT;
                if (fabric) {
                    result = UseBlockCallback.EVENT.invoker().interact(player, level, MAIN_HAND, hit);
                } else {
                    PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, MAIN_HAND, pos));
                    useBlock = event.getUseBlock();
                    useItem = event.getUseItem();
                }
                // The block's own use runs here only after the loader's hook passes, and never
                // when sneaking; in Minecraft, sneaking skips it only while a hand holds an item,
                // and the block's item-aware use is tried before this item-free one.
                if (result == InteractionResult.PASS && useBlock != TriState.FALSE && !sneaking) {
                    result = state.getBlock().useWithoutItem(state, level, pos);
                }
                if (result == InteractionResult.PASS && useItem != TriState.FALSE) {
                    result = player.getMainHandItem().useOn(new UseOnContext(player, MAIN_HAND, hit));
                }
                System.out.println((sneaking ? "Sneaking click on " : "Click on ") + pos + ": " + result + ", now "
                    + level.getBlockState(pos) + ", damage " + player.getMainHandItem().getDamageValue());
            }
        }
    }
}
