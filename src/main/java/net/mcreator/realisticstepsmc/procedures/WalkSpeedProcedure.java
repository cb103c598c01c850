/*
 * Runs once at the end of each player tick and divides the player's horizontal movement by a
 * per-player Speed factor, then picks the next factor from the block tags found just under the
 * player's feet. Speed and a Death flag live in the mod's player-variables capability, and a
 * boolean "Slow" lives in the entity's persistent data; together they carry state from one tick to
 * the next. Each call first applies the stored factor, then overwrites it through a chain of
 * independent tag checks, and finally forces it back to 1 when m_20069_ is true or m_20096_ is
 * false. When Death is set, the block at the player's position is replaced or the player is moved
 * up one block, and Death is then cleared. The public execute overload runs the same logic without
 * an event.
 */
package net.mcreator.realisticstepsmc.procedures;

import javax.annotation.Nullable;

import net.mcreator.realisticstepsmc.network.RealisticStepsMcModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WalkSpeedProcedure {
	/**
	 * Forge fires PlayerTickEvent twice per tick, once in the START phase and once in the END
	 * phase.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Filtering to END makes the logic run once per tick instead of twice, so the speed
		// division is applied only once per tick.
		if (event.phase == TickEvent.Phase.END) {
			// The player's f_19853_ field is passed as the level, and the values of m_20185_,
			// m_20186_ and m_20189_ are passed as x, y and z; the Death branch later adds 1 to the
			// second of these to move the player up.
			execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event; it forwards to the private overload with a null
	 * event, and the shared logic never reads the event parameter.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Reads and writes three pieces of per-player state: Speed and Death through the capability,
	 * and the "Slow" boolean in persistent data. The non-Death branch and the Death branch are two
	 * separate ifs that each read Death again. The non-Death branch never writes Death, so it
	 * never switches the Death branch on within the same call.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any capability or world access.
		if (entity == null)
			return;
		// orElse hands back a freshly built PlayerVariables when the capability is absent, so
		// reads then see that object's defaults. Every write in this method goes through
		// ifPresent, so a player without the capability is never changed.
		if (!(entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RealisticStepsMcModVariables.PlayerVariables())).Death) {
			// Horizontal movement is divided by the current surface factor each tick
			entity.m_20256_(new Vec3((entity.m_20184_().m_7096_() / (entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RealisticStepsMcModVariables.PlayerVariables())).Speed),
					(entity.m_20184_().m_7098_()), (entity.m_20184_().m_7094_() / (entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RealisticStepsMcModVariables.PlayerVariables())).Speed)));
			// The surface checks below run only while m_20069_ is false; the true case is handled
			// after this block by a reset to 1.
			if (!entity.m_20069_()) {
				// When the block at the player's own position is Blocks.f_50016_, the factor
				// returns to 1 and Slow is cleared. Because this runs before the tag checks, a
				// matching tag further down can still raise the factor in the same call.
				if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) {
					double speed = 1;
					// A new local named speed is declared in each branch because the lambda passed
					// to ifPresent may only capture effectively final locals.
					entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Speed = speed;
						capability.syncPlayerVariables(entity);
					});
					entity.getPersistentData().m_128379_("Slow", false);
				}
				// The block sampled is the one 0.2 below the player's y, which the BlockPos
				// constructor floors to whole-block coordinates; for example, y = 64.0 gives 63.8
				// and so block row 63. For y = 64.5, the block sampled is 64.3, which floors to
				// row 64.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:dirty")))) {
					// While Slow is false, a matching tag sets the base factor, here 1.02. Once
					// Slow is true, this step is skipped, so the higher factors set below persist
					// on later ticks until one of the resets clears Slow.
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.02;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					// When the block at the player's own position is not Blocks.f_50016_, Slow is
					// set and the factor rises to the second level, here 1.16. The check on the
					// next line always passes because Slow was just set.
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.16;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						// When the block one above the player's position is also not
						// Blocks.f_50016_, the factor rises to the third level, here 1.3. This
						// check sits inside the previous one, so it is reached only when the block
						// at the player's own position also failed that test.
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 1.3;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
				// Planks use the same three levels as the forge:dirty check above: 1.02, then
				// 1.16, then 1.3. The tag checks are independent ifs, not else-ifs, so when the
				// sampled block matches several tags, the last matching check in this order
				// decides the final factor.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:planks")))) {
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.02;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.16;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 1.3;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
				// Glass repeats the 1.02, 1.16 and 1.3 levels. Its base step is skipped when an
				// earlier matching tag has already set Slow.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:glass")))) {
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.02;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.16;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 1.3;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
				// The forge:plastic tag uses the same 1.02, 1.16 and 1.3 levels as the dirty,
				// planks and glass checks.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:plastic")))) {
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.02;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.16;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 1.3;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
				// Logs use slightly higher levels: 1.04, 1.18 and 1.34. As a worked case, a
				// horizontal component of 0.2 divided by 1.04 gives about 0.192.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:log")))) {
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.04;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.18;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 1.34;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
				// The grass_block tag uses 1.05, 1.19 and 1.35. Each level adds the same steps as
				// the log check: 0.14 to reach the second level and 0.16 to reach the third.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:grass_block")))) {
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.05;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.19;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 1.35;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
				// Wool shares the grass_block levels of 1.05, 1.19 and 1.35.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:wool")))) {
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.05;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.19;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 1.35;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
				// Stone uses 1.09, 1.23 and 1.39. For example, while Slow is false and the
				// player's own position holds Blocks.f_50016_, a horizontal component of 0.2
				// becomes about 0.183 on the next tick.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:stone")))) {
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.09;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.23;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 1.39;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
				// Terracotta shares the stone levels of 1.09, 1.23 and 1.39.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:terracotta")))) {
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.09;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.23;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 1.39;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
				// Netherrack shares the stone levels of 1.09, 1.23 and 1.39.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:netherrack")))) {
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.09;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.23;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 1.39;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
				// The forge:ores tag shares the stone levels of 1.09, 1.23 and 1.39.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:ores")))) {
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.09;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.23;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 1.39;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
				// The forge:metal tag uses 1.12, 1.26 and 1.42, the highest factors among the
				// checks that are close to 1.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:metal")))) {
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.12;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.26;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 1.42;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
				// Sand starts a steeper group with levels of 1.5, 1.63 and 1.83. At the third
				// level, a horizontal component of 0.3 becomes about 0.164.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:sand")))) {
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.5;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.63;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 1.83;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
				// Gravel shares the sand levels of 1.5, 1.63 and 1.83.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:gravel")))) {
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.5;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.63;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 1.83;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
				// The minecraft:snow tag shares the sand levels of 1.5, 1.63 and 1.83.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:snow")))) {
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.5;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.63;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 1.83;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
				// Concrete powder shares the sand levels of 1.5, 1.63 and 1.83.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:concrete_powder")))) {
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.5;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.63;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 1.83;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
				// Leaves use the largest factors in the chain: 1.7, 1.83 and 2.03. The third level
				// roughly halves horizontal movement, so 0.3 becomes about 0.148.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.7;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.83;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 2.03;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
				// Clay is the last tag check. Its levels of 1.7, 1.83 and 2.03 therefore win over
				// any earlier match, as long as the same sampled block also carries this tag.
				if (world.m_8055_(new BlockPos(x, (y - 0.2), z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:clay")))) {
					if (!entity.getPersistentData().m_128471_("Slow")) {
						double speed = 1.7;
						entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Speed = speed;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((world.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50016_) == false) {
						entity.getPersistentData().m_128379_("Slow", true);
						if (entity.getPersistentData().m_128471_("Slow")) {
							double speed = 1.83;
							entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Speed = speed;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((world.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_() == Blocks.f_50016_) == false) {
							entity.getPersistentData().m_128379_("Slow", true);
							if (entity.getPersistentData().m_128471_("Slow")) {
								double speed = 2.03;
								entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.Speed = speed;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
			}
			// This reset and the next one run after all tag checks, so they override any factor
			// chosen above in the same call. They also clear Slow, so base factors can apply again
			// later.
			if (entity.m_20069_()) {
				double speed = 1;
				entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Speed = speed;
					capability.syncPlayerVariables(entity);
				});
				entity.getPersistentData().m_128379_("Slow", false);
			}
			// While m_20096_ is false, the factor is held at 1 on every tick and Slow stays
			// cleared. The factor set here is the divisor used at the start of the next call.
			if (!entity.m_20096_()) {
				double speed = 1;
				entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Speed = speed;
					capability.syncPlayerVariables(entity);
				});
				entity.getPersistentData().m_128379_("Slow", false);
			}
		}
		// Death is read again here rather than reused from the earlier check. Both reads fall back
		// to a fresh PlayerVariables when the capability is missing.
		if ((entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RealisticStepsMcModVariables.PlayerVariables())).Death) {
			// Soft blocks at the player's position are cleared, otherwise the player is moved up one block
			if (world.m_8055_(new BlockPos(x, y, z)).m_60800_(world, new BlockPos(x, y, z)) <= 0.6) {
				// A value from m_60800_ that is above 0 and at most 0.6 causes the block to be
				// replaced by Blocks.f_50016_'s m_49966_ state with flag 3. A value of 0 or below
				// leaves the block untouched. For example, 0.5 replaces the block, 0 keeps it, and
				// 1.5 takes the else branch.
				if (world.m_8055_(new BlockPos(x, y, z)).m_60800_(world, new BlockPos(x, y, z)) > 0) {
					world.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 3);
				}
			} else {
				// The new position is built from the entity's current getters rather than the x, y
				// and z parameters, with 1 added to the second coordinate. For a ServerPlayer, the
				// same coordinates, along with the values of m_146908_ and m_146909_, are also
				// passed to m_9774_ on its f_8906_ field.
				entity.m_6021_(entity.m_20185_(), (entity.m_20186_() + 1), entity.m_20189_());
				if (entity instanceof ServerPlayer serverPlayer)
					serverPlayer.f_8906_.m_9774_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
			}
			// Death is cleared after one pass, so the replacement or the upward move happens once
			// for each time Death is set. The non-Death speed logic then resumes on the next tick.
			boolean death = false;
			entity.getCapability(RealisticStepsMcModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Death = death;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
