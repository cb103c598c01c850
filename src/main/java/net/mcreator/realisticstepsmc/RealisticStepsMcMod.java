/*
 * Builds the mod's network channel when the class loads and, when the mod is constructed,
 * registers on it the player-variables sync message with its encoder, decoder and handler.
 */
package net.mcreator.realisticstepsmc;

import net.mcreator.realisticstepsmc.network.RealisticStepsMcModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("realistic_steps_mc")
public class RealisticStepsMcMod {
	public static final String MODID = "realistic_steps_mc";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both accepted-version checks require the other side to report exactly "1", so two sides with
	 * different values refuse the channel.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public RealisticStepsMcMod() {
		PACKET_HANDLER.registerMessage(0, RealisticStepsMcModVariables.PlayerVariablesSyncMessage.class, RealisticStepsMcModVariables.PlayerVariablesSyncMessage::buffer, RealisticStepsMcModVariables.PlayerVariablesSyncMessage::new,
				RealisticStepsMcModVariables.PlayerVariablesSyncMessage::handler);
	}
}
