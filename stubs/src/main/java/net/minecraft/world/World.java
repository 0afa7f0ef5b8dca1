// Stand-in for Minecraft 1.16.5 (stubs/): blocks by position (air where none), block entities, and the placement hook.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;

public class World implements IWorld {
	public static final RegistryKey<World> field_234918_g_ = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("overworld"));
	private final MinecraftServer server;
	private final RegistryKey<World> dimension;
	private final boolean remote;
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();

	protected World(MinecraftServer server, RegistryKey<World> dimension, boolean remote) {
		this.server = server;
		this.dimension = dimension;
		this.remote = remote;
	}

	public MinecraftServer func_73046_m() {
		return server;
	}

	public RegistryKey<World> func_234923_W_() {
		return dimension;
	}

	@Override
	public boolean func_201670_d() {
		return remote;
	}

	@Override
	public BlockState func_180495_p(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
	}

	/** A removed block entity is dropped, and a block that has one gets a new one, as the game's chunks do. */
	@Override
	public TileEntity func_175625_s(BlockPos pos) {
		TileEntity entity = tileEntities.get(pos);
		if (entity != null && entity.isRemoved()) {
			tileEntities.remove(pos);
			entity = null;
		}
		BlockState state = func_180495_p(pos);
		if (entity == null && state.func_177230_c().hasTileEntity(state)) {
			entity = state.func_177230_c().createTileEntity(state, this);
			entity.setPos(pos);
			tileEntities.put(pos, entity);
		}
		return entity;
	}

	/** A changed block drops the old block entity, makes its own, then hears its placement hook on the server. */
	@Override
	public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
		BlockState old = func_180495_p(pos);
		if (old == state)
			return false;
		Block block = state.func_177230_c();
		if (block == Blocks.field_150350_a)
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		if (block != old.func_177230_c() && tileEntities.containsKey(pos))
			tileEntities.remove(pos).func_145843_s();
		func_175625_s(pos);
		if (!remote)
			block.func_220082_b(state, this, pos, old, false);
		return true;
	}
}
