/*
 * Declares the "matrix" tile entity types, each tied to one block from MatrixModBlocks and built
 * by a constructor reference.
 */
package gama.studios.matrix.init;

import gama.studios.matrix.block.entity.SCABlockEntity;
import gama.studios.matrix.block.entity.SimulationChairBlockEntity;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class MatrixModBlockEntities {
	/**
	 * Entries added here take effect only once this deferred register is attached to an event bus.
	 */
	public static final DeferredRegister<TileEntityType<?>> REGISTRY = DeferredRegister
			.create(ForgeRegistries.TILE_ENTITIES, "matrix");
	/**
	 * The block is passed as a RegistryObject and not as a Block, so the lookup waits until the
	 * type is built.
	 */
	public static final RegistryObject<TileEntityType<?>> SIMULATION_CHAIR = register("simulation_chair",
			MatrixModBlocks.SIMULATION_CHAIR, SimulationChairBlockEntity::new);
	public static final RegistryObject<TileEntityType<?>> SCA = register("sca", MatrixModBlocks.SCA,
			SCABlockEntity::new);

	private static RegistryObject<TileEntityType<?>> register(String registryname, RegistryObject<Block> block,
			Supplier<? extends TileEntity> supplier) {
		// block.get() runs inside the supplier during registration, after blocks exist, and the
		// builder is finished with a null argument.
		return REGISTRY.register(registryname,
				() -> TileEntityType.Builder.func_223042_a(supplier, new Block[] { block.get() }).func_206865_a(null));
	}
}
