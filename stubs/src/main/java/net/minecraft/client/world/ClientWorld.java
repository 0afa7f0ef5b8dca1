// Stand-in for Minecraft 1.16.5 (stubs/): the local client's copy of a dimension; it holds no blocks of its own.
package net.minecraft.client.world;

import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;

public class ClientWorld extends World {
	public ClientWorld(RegistryKey<World> dimension) {
		super(null, dimension, true);
	}
}
