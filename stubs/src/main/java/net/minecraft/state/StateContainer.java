// Stand-in for Minecraft 1.16.5 (stubs/): a block's properties by name; the blocks here declare none.
package net.minecraft.state;

import com.google.common.collect.ImmutableMap;

public class StateContainer {
	private final ImmutableMap<String, Property<?>> properties = ImmutableMap.of();

	public Property<?> func_185920_a(String name) {
		return properties.get(name);
	}
}
