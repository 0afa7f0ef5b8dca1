/*
 * Defines the SCA block, which owns an SCABlockEntity and opens that entity's menu when a server
 * player uses it. The block entity comes from hasTileEntity and createTileEntity. func_225533_a_
 * looks the block entity up at the clicked position and hands it to NetworkHooks.openGui along
 * with pos, which travels to the client as the menu's extra data. func_180655_c also calls
 * SCAOnRandomClientDisplayTickProcedure on each call.
 */
package gama.studios.matrix.block;

import gama.studios.matrix.block.entity.SCABlockEntity;
import gama.studios.matrix.init.MatrixModBlocks;
import gama.studios.matrix.procedures.SCAOnRandomClientDisplayTickProcedure;

import java.util.Random;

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

public class SCABlock extends Block {
	public SCABlock() {
		super(Block.Properties.func_200945_a(Material.field_151576_e));
	}

	@Override
	public void func_180655_c(BlockState blockstate, World world, BlockPos pos, Random random) {
		super.func_180655_c(blockstate, world, pos, random);
		// The procedure gets no world, position or random, so what it does cannot depend on which
		// SCA ticked or where.
		SCAOnRandomClientDisplayTickProcedure.execute();
	}

	/**
	 * The block entity provides the matrix_gui_l_eave menu with this block's position.
	 */
	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		TileEntity tileentity = world.func_175625_s(pos);
		// The menu opens only for a server-side player with a container-providing block entity at
		// pos. On the client, or with no such entity, nothing opens, but SUCCESS is still
		// returned.
		if (entity instanceof ServerPlayerEntity && tileentity instanceof INamedContainerProvider)
			NetworkHooks.openGui((ServerPlayerEntity) entity, (INamedContainerProvider) tileentity, pos);
		return ActionResultType.SUCCESS;
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		// Every state of this block has an entity, so createTileEntity runs for each placed SCA.
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new SCABlockEntity();
	}

	public static void registerRenderLayer() {
		// LoadTest checks that the SCA renders in this layer.
		RenderTypeLookup.setRenderLayer(MatrixModBlocks.SCA.get(), RenderType.func_228643_e_());
	}
}
