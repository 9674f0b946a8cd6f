/*
 * Holds a static item supplier that the vision renderer compares held stacks against, and logs
 * common startup.
 */
package net.torlarix;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class TorlarixCommon {
    public static Supplier<? extends Item> TORLARIX_ITEM;

    public static void init() {
        Constants.LOG.info("{} initialized on common!", Constants.MOD_NAME);
    }
}
