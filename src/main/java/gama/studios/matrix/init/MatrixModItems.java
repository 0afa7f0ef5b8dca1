/*
 * Creates one BlockItem per block in MatrixModBlocks, each registered under the same path as its
 * block.
 */
package gama.studios.matrix.init;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class MatrixModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "matrix");
	/**
	 * Every item is given a null tab, so none of them appears in a creative tab.
	 */
	public static final RegistryObject<Item> DIAL_PHONE = block(MatrixModBlocks.DIAL_PHONE, null);
	public static final RegistryObject<Item> SIMULATION_CHAIR = block(MatrixModBlocks.SIMULATION_CHAIR, null);
	public static final RegistryObject<Item> SCA = block(MatrixModBlocks.SCA, null);
	public static final RegistryObject<Item> WHITE = block(MatrixModBlocks.WHITE, null);

	private static RegistryObject<Item> block(RegistryObject<Block> block, ItemGroup tab) {
		// The item id copies the block's registry path, so MatrixModBlocks.DIAL_PHONE gives the
		// item "matrix:dial_phone".
		return REGISTRY.register(block.getId().func_110623_a(),
				() -> new BlockItem(block.get(), new Item.Properties().func_200916_a(tab)));
	}
}
