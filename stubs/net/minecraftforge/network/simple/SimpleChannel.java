// Stand-in for Forge's SimpleChannel: a message is encoded with its index, and the client decodes it and runs its handler.
package net.minecraftforge.network.simple;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class SimpleChannel {
	private final Map<Integer, MessageHandler<?>> byIndex = new HashMap<>();
	private final Map<Class<?>, MessageHandler<?>> byType = new HashMap<>();

	private record MessageHandler<MSG>(int index, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
	}

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
		MessageHandler<MSG> handler = new MessageHandler<>(index, encoder, decoder, messageConsumer);
		byIndex.put(index, handler);
		byType.put(messageType, handler);
	}

	@SuppressWarnings("unchecked")
	public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
		MessageHandler<MSG> sender = (MessageHandler<MSG>) byType.get(message.getClass());
		ByteBuf bytes = Unpooled.buffer();
		bytes.writeByte(sender.index());
		sender.encoder().accept(message, new FriendlyByteBuf(bytes));
		// Forge sends to the target's connection; this stub ignores the target and decodes and
		// handles the message on the spot, in this call.
		receive(bytes, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT));
	}

	@SuppressWarnings("unchecked")
	private <MSG> void receive(ByteBuf bytes, NetworkEvent.Context context) {
		MessageHandler<MSG> receiver = (MessageHandler<MSG>) byIndex.get((int) bytes.readUnsignedByte());
		receiver.messageConsumer().accept(receiver.decoder().apply(new FriendlyByteBuf(bytes)), () -> context);
	}
}
