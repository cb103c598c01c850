// Stand-in for Minecraft 1.18.2's Block: a block known by its id, with its destroy speed and one state.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final ResourceLocation id;
	private final BlockState defaultState;

	public Block(ResourceLocation id, float destroySpeed) {
		this.id = id;
		this.defaultState = new BlockState(this, destroySpeed);
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	@Override
	public String toString() {
		return id.toString();
	}
}
