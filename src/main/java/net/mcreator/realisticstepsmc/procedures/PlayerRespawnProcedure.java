package net.mcreator.realisticstepsmc.procedures;

import javax.annotation.Nullable;

import net.mcreator.realisticstepsmc.network.RealisticStepsMcModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerRespawnProcedure {
	@SubscribeEvent
	public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		// Coming back from the End is no death
		if (!event.isEndConquered()) {
			execute(event, event.getPlayer());
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// WalkSpeedProcedure frees the player from the block it respawned in on its next tick
		boolean death = true;
		entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Death = death;
			capability.syncPlayerVariables(entity);
		});
	}
}
