// Does the host's part for Realistic Steps MC on the Minecraft and Forge stand-in in stubs/: places the blocks named
// on the command line as id=destroySpeed below the player, at its feet and at its head, loads the mod, walks a server
// player over them for a few ticks, then respawns it and ticks once more.
import net.mcreator.realisticstepsmc.network.RealisticStepsMcModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;

public class RealisticStepsExample {
	public static void main(String[] args) throws Exception {
		Level level = new Level();
		for (int i = 0; i < args.length; i++) {
			String[] block = args[i].split("=");
			level.m_7731_(new BlockPos(0, 63 + i, 0), new Block(new ResourceLocation(block[0]), Float.parseFloat(block[1])).m_49966_(), 3);
		}
		ModLoader.loadMods();
		Minecraft.m_91087_().f_91074_ = new LocalPlayer(level);
		ServerPlayer player = new ServerPlayer(level);
		player.m_6021_(0.5, 64, 0.5);
		player.f_19861_ = true;
		player.m_20256_(new Vec3(0.3, 0, 0.2));
		for (int tick = 1; tick <= 4; tick++) {
			tick(player);
			Vec3 motion = player.m_20184_();
			System.out.printf("tick %d: server Speed %s, client Speed %s, motion (%.4f, %.4f, %.4f)%n", tick, variables(player).Speed, variables(Minecraft.m_91087_().f_91074_).Speed, motion.m_7096_(), motion.m_7098_(),
					motion.m_7094_());
		}
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
		tick(player);
		System.out.printf("after respawn: feet block %s, y %s, Death %s%n", level.m_8055_(new BlockPos(0, 64, 0)).m_60734_(), player.m_20186_(), variables(player).Death);
	}

	private static void tick(ServerPlayer player) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}

	private static RealisticStepsMcModVariables.PlayerVariables variables(Entity entity) {
		return entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}
}
