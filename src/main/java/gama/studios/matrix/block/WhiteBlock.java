/*
 * Defines matrix:white, a plain block with no entity, actions or render layer of its own.
 */
package gama.studios.matrix.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class WhiteBlock extends Block {
	public WhiteBlock() {
		super(Block.Properties.func_200945_a(Material.field_151576_e));
	}
}
