// Stand-in for Minecraft 1.16.5 (stubs/): wraps a netty ByteBuf; compounds travel in their text form.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.util.math.BlockPos;

public class PacketBuffer {
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf buf) {
		this.buf = buf;
	}

	public int readInt() {
		return buf.readInt();
	}

	public PacketBuffer writeInt(int value) {
		buf.writeInt(value);
		return this;
	}

	/**
	 * Writes three ints here, while the game packs the position into one long.
	 */
	public PacketBuffer func_179255_a(BlockPos pos) {
		return writeInt(pos.func_177958_n()).writeInt(pos.func_177956_o()).writeInt(pos.func_177952_p());
	}

	public BlockPos func_179259_c() {
		return new BlockPos(readInt(), readInt(), readInt());
	}

	/**
	 * Writes text, not binary NBT.
	 */
	public PacketBuffer func_150786_a(CompoundNBT nbt) {
		buf.writeBoolean(nbt != null);
		if (nbt != null) {
			byte[] text = nbt.toString().getBytes(StandardCharsets.UTF_8);
			buf.writeInt(text.length);
			buf.writeBytes(text);
		}
		return this;
	}

	public CompoundNBT func_150793_b() {
		if (!buf.readBoolean())
			return null;
		byte[] text = new byte[buf.readInt()];
		buf.readBytes(text);
		return JsonToNBT.func_180713_a(new String(text, StandardCharsets.UTF_8));
	}
}
