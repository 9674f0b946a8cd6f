// Stand-in for Minecraft's Blocks: those that the tests and the example place.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("air"), STONE = new Block("stone"), OAK_DOOR = new DoorBlock("oak_door"),
        COPPER_BLOCK = new Block("copper_block"), WAXED_COPPER_BLOCK = new Block("waxed_copper_block"),
        COPPER_DOOR = new DoorBlock("copper_door"), WAXED_COPPER_DOOR = new DoorBlock("waxed_copper_door"),
        COPPER_TRAPDOOR = new TrapDoorBlock("copper_trapdoor"), WAXED_COPPER_TRAPDOOR = new TrapDoorBlock("waxed_copper_trapdoor");
}
