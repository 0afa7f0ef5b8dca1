/*
 * Defines the simulation chair. Placing it runs AddchairProcedure with the position, and using it
 * opens the MatrixGuiEnter menu that its SimulationChairBlockEntity provides to a server player.
 * The Enter button on that screen sends a MenuButtonMessage. The server routes that message to
 * EnterTheMAtrixProcedure because this chair's menu is the one open. BlocksTest shows a chair
 * stays only outside matrix:matrix.
 */
package gama.studios.matrix.block;

import gama.studios.matrix.block.entity.SimulationChairBlockEntity;
import gama.studios.matrix.init.MatrixModBlocks;
import gama.studios.matrix.procedures.AddchairProcedure;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class SimulationChairBlock extends Block {
	public SimulationChairBlock() {
		super(Block.Properties.func_200945_a(Material.field_151576_e));
	}

	@Override
	public void func_220082_b(BlockState blockstate, World world, BlockPos pos, BlockState oldState, boolean moving) {
		super.func_220082_b(blockstate, world, pos, oldState, moving);
		// The superclass runs first. BlocksTest expects a chair placed inside matrix:matrix to
		// read back as air, while one placed outside keeps its block entity data.
		AddchairProcedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	/**
	 * The block entity provides the matrix_gui_enter menu with this block's position.
	 */
	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		TileEntity tileentity = world.func_175625_s(pos);
		// Only a server-side player opens the menu, and only when a container-providing block
		// entity sits at pos. The client side still returns SUCCESS.
		if (entity instanceof ServerPlayerEntity && tileentity instanceof INamedContainerProvider)
			NetworkHooks.openGui((ServerPlayerEntity) entity, (INamedContainerProvider) tileentity, pos);
		return ActionResultType.SUCCESS;
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		// Each placed chair gets its own entity, which supplies the menu's title and builds the
		// menu.
		return new SimulationChairBlockEntity();
	}

	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(MatrixModBlocks.SIMULATION_CHAIR.get(), RenderType.func_228643_e_());
	}
}
