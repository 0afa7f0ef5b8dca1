// Stand-in for Minecraft 1.16.5 (stubs/): a list tag holding what CompoundNBT holds.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class ListNBT extends ArrayList<Object> implements INBT {
	@Override
	public String toString() {
		return stream().map(CompoundNBT::text).collect(Collectors.joining(",", "[", "]"));
	}
}
