// Stand-in for Fabric API's UseBlockCallback: the first listener whose result is not PASS wins.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public interface UseBlockCallback {
    Event<UseBlockCallback> EVENT = new Event<>(listeners -> (player, level, hand, hitResult) -> listeners.stream()
        .map(l -> l.interact(player, level, hand, hitResult)).filter(r -> r != InteractionResult.PASS).findFirst().orElse(InteractionResult.PASS));

    InteractionResult interact(Player player, Level level, InteractionHand hand, BlockHitResult hitResult);
}
