/*
 * Writes the default state of Blocks.field_150350_a, with flag 3, at the given position, but only
 * when the world's dimension key is the same object as the key built from "matrix:matrix".
 */
package gama.studios.matrix.procedures;

import net.minecraft.block.Blocks;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class AddchairProcedure {
	public static void execute(IWorld world, double x, double y, double z) {
		// A world that is neither World nor ISeedReader is compared as World.field_234918_g_.
		if (RegistryKey.func_240903_a_(Registry.field_239699_ae_,
				new ResourceLocation("matrix:matrix")) == (world instanceof World ? ((World) world).func_234923_W_()
						: world instanceof ISeedReader ? ((ISeedReader) world).func_201672_e().func_234923_W_()
								: World.field_234918_g_)) {
			world.func_180501_a(new BlockPos(x, y, z), Blocks.field_150350_a.func_176223_P(), 3);
		}
	}
}
