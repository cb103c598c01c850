// Stand-in for Minecraft 1.18.2's BlockState: a block's state, its destroy speed and its tags.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;

public class BlockState {
	private final Block block;
	private final float destroySpeed;

	public BlockState(Block block, float destroySpeed) {
		this.block = block;
		this.destroySpeed = destroySpeed;
	}

	public Block m_60734_() {
		return block;
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return tag.values.contains(block.toString());
	}

	public float m_60800_(BlockGetter level, BlockPos pos) {
		return destroySpeed;
	}
}
