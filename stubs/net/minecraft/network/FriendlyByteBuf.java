// Stand-in for Minecraft 1.18.2's FriendlyByteBuf: the Netty buffer's reads and writes that the mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public ByteBuf writeDouble(double value) {
		return source.writeDouble(value);
	}

	public ByteBuf writeBoolean(boolean value) {
		return source.writeBoolean(value);
	}

	public double readDouble() {
		return source.readDouble();
	}

	public boolean readBoolean() {
		return source.readBoolean();
	}
}
