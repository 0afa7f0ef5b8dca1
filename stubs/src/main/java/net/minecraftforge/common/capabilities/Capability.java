// Stand-in for Forge 36 (stubs/).
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;

public class Capability<T> {
	private final IStorage<T> storage;

	public Capability(IStorage<T> storage) {
		this.storage = storage;
	}

	public IStorage<T> getStorage() {
		return storage;
	}

	public interface IStorage<T> {
		INBT writeNBT(Capability<T> capability, T instance, Direction side);

		void readNBT(Capability<T> capability, T instance, Direction side, INBT nbt);
	}
}
