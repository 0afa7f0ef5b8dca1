/*
 * Defines the dial phone block, which reacts to two events and keeps no state of its own. When
 * func_220082_b fires, it hands the position to AddphoneProcedure. When func_225533_a_ fires, it
 * runs DialPhoneOnBlockRightClickedProcedure with the world and the player. BlocksTest shows the
 * phone survives placement only in matrix:matrix, and that using it there sends the player back to
 * their saved overworld spot.
 */
package gama.studios.matrix.block;

import gama.studios.matrix.init.MatrixModBlocks;
import gama.studios.matrix.procedures.AddphoneProcedure;
import gama.studios.matrix.procedures.DialPhoneOnBlockRightClickedProcedure;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class DialPhoneBlock extends Block {
	public DialPhoneBlock() {
		super(Block.Properties.func_200945_a(Material.field_151576_e));
	}

	@Override
	public void func_220082_b(BlockState blockstate, World world, BlockPos pos, BlockState oldState, boolean moving) {
		super.func_220082_b(blockstate, world, pos, oldState, moving);
		// The superclass runs first, and the procedure gets the position as three separate ints.
		// BlocksTest expects a phone placed outside matrix:matrix to read back as air.
		AddphoneProcedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		DialPhoneOnBlockRightClickedProcedure.execute(world, entity);
		// SUCCESS is returned whatever the procedure did, so its outcome never changes how the use
		// is reported.
		return ActionResultType.SUCCESS;
	}

	public static void registerRenderLayer() {
		// LoadTest asserts that the phone's default state can render in this layer, while the
		// white block's cannot.
		RenderTypeLookup.setRenderLayer(MatrixModBlocks.DIAL_PHONE.get(), RenderType.func_228643_e_());
	}
}
