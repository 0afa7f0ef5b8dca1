// Stand-in for Minecraft 1.16.5 (stubs/): the game's blocks the mod names; every unset position holds air.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;

public class Blocks {
	public static final Block field_150350_a = air("air");
	public static final Block field_201940_ji = air("void_air");
	public static final Block field_201941_jj = air("cave_air");

	private static Block air(String name) {
		return new Block(Block.Properties.func_200945_a(Material.field_151579_a)).setRegistryName(new ResourceLocation(name));
	}
}
