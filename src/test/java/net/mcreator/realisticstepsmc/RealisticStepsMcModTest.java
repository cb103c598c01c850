/*
 * Checks walking speed and respawn end to end on the stub world: blocks go in one column, fresh
 * server and client players stand at (0.5, 64, 0.5), and the tests post the tick and respawn
 * events the game would. Because a sync reaches the client within the call, client values are
 * asserted right after each event. Blocks placed earlier in a test stay until overwritten.
 */
package net.mcreator.realisticstepsmc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.realisticstepsmc.network.RealisticStepsMcModVariables;
import net.mcreator.realisticstepsmc.procedures.WalkSpeedProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RealisticStepsMcModTest {
	private static final BlockPos BELOW = new BlockPos(0, 63, 0);
	private static final BlockPos FEET = new BlockPos(0, 64, 0);
	private static final BlockPos HEAD = new BlockPos(0, 65, 0);
	private final Level level = new Level();
	private ServerPlayer player;

	@BeforeAll
	static void loadMod() throws Exception {
		ModLoader.loadMods();
	}

	@Test
	void surfaceSlowsWalkingOnServerAndClient() {
		playerOn("minecraft:sand", 0.5f);
		player.m_20256_(new Vec3(0.3, -0.1, 0.6));
		tick();
		// Sand of destroy speed 0.5 below gives Speed 1.5 on the first tick, on the server and,
		// through the sync, on the client.
		assertEquals(1.5, variables(player).Speed);
		assertEquals(1.5, variables(Minecraft.m_91087_().f_91074_).Speed);
		tick();
		// The next tick divides horizontal motion by Speed, 0.3 / 1.5 = 0.2 and 0.6 / 1.5 = 0.4,
		// and keeps the vertical -0.1.
		assertEquals(0.2, player.m_20184_().m_7096_(), 1e-9);
		assertEquals(-0.1, player.m_20184_().m_7098_(), 1e-9);
		assertEquals(0.4, player.m_20184_().m_7094_(), 1e-9);

		playerOn("minecraft:dirt", 0.5f);
		place(FEET, "minecraft:snow", 0.1f);
		place(HEAD, "minecraft:snow", 0.1f);
		tick();
		assertEquals(1.3, variables(Minecraft.m_91087_().f_91074_).Speed);
		level.m_7731_(FEET, Blocks.f_50016_.m_49966_(), 3);
		tick();
		assertEquals(1.02, variables(player).Speed, "leaving the blocks clears Slow");

		player.f_19798_ = true;
		tick();
		assertEquals(1, variables(player).Speed, "in water");
		player.f_19798_ = false;
		player.f_19861_ = false;
		tick();
		assertEquals(1, variables(Minecraft.m_91087_().f_91074_).Speed, "off the ground");

		// A null entity must be ignored; the test fails only if this call throws.
		WalkSpeedProcedure.execute(level, 0.5, 64, 0.5, null);
	}

	@Test
	void respawnFreesThePlayerFromItsBlock() {
		playerOn("minecraft:sand", 0.5f);
		place(FEET, "minecraft:snow", 0.1f);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
		// Read on the client player, since the respawn handler syncs Death and the stub channel
		// delivers it before post returns.
		assertTrue(variables(Minecraft.m_91087_().f_91074_).Death);
		tick();
		assertSame(Blocks.f_50016_, level.m_8055_(FEET).m_60734_());
		// The snow at the feet is replaced by air and the player stays at y 64.
		assertEquals(64, player.m_20186_());
		assertFalse(variables(Minecraft.m_91087_().f_91074_).Death);

		place(FEET, "minecraft:stone", 1.5f);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
		tick();
		assertEquals("minecraft:stone", level.m_8055_(FEET).m_60734_().toString());
		// With stone, destroy speed 1.5, at the feet the block stays and the player is moved up
		// one block instead.
		assertEquals(65, player.m_20186_());
		assertFalse(variables(player).Death);

		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, true));
		assertFalse(variables(player).Death, "coming back from the End is no death");
	}

	private void playerOn(String below, float destroySpeed) {
		place(BELOW, below, destroySpeed);
		Minecraft.m_91087_().f_91074_ = new LocalPlayer(level);
		player = new ServerPlayer(level);
		player.m_6021_(0.5, 64, 0.5);
		player.f_19861_ = true;
	}

	private void place(BlockPos pos, String id, float destroySpeed) {
		// Each call makes a new Block, so equal ids are not the same object and are compared
		// through toString.
		level.m_7731_(pos, new Block(new ResourceLocation(id), destroySpeed).m_49966_(), 3);
	}

	private void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}

	private static RealisticStepsMcModVariables.PlayerVariables variables(Entity entity) {
		return entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}
}
