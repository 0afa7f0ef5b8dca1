// Stand-in for Minecraft 1.16.5 and Forge (stubs/): a block entity saves its type, position and Forge's custom data.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

public class TileEntity {
	private final TileEntityType<?> type;
	protected BlockPos field_174879_c;
	protected boolean field_145846_f;
	private CompoundNBT customTileData;

	public TileEntity(TileEntityType<?> type) {
		this.type = type;
	}

	public void setPos(BlockPos pos) {
		this.field_174879_c = pos;
	}

	/**
	 * Writes no ForgeCaps entry, unlike Forge.
	 */
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		nbt.func_74778_a("id", type.getRegistryName().toString());
		nbt.func_74768_a("x", field_174879_c.func_177958_n());
		nbt.func_74768_a("y", field_174879_c.func_177956_o());
		nbt.func_74768_a("z", field_174879_c.func_177952_p());
		if (customTileData != null)
			nbt.func_218657_a("ForgeData", customTileData.func_74737_b());
		return nbt;
	}

	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
		if (nbt.func_74764_b("ForgeData"))
			customTileData = nbt.func_74775_l("ForgeData");
	}

	/**
	 * Only marks it removed; Forge also invalidates its capabilities.
	 */
	public void func_145843_s() {
		field_145846_f = true;
	}

	public boolean isRemoved() {
		return field_145846_f;
	}
}
