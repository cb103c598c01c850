// Stand-in for Minecraft 1.18.2's Blocks: the one block the mod names, air.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;

public class Blocks {
	public static final Block f_50016_ = new Block(new ResourceLocation("minecraft:air"), 0);
}
