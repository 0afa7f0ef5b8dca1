// Stand-in for Minecraft 1.16.5 (stubs/): a stack known by its item's id, saved and printed as the game does.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;

public class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack(new ResourceLocation("air"), 0, null);
	private final ResourceLocation item;
	private int count;
	private final CompoundNBT tag;

	private ItemStack(ResourceLocation item, int count, CompoundNBT tag) {
		this.item = item;
		this.count = count;
		this.tag = tag;
	}

	/**
	 * Any id is kept as written, while the game looks the item up in its registry, so an unknown
	 * id gives the empty stack.
	 */
	public static ItemStack func_199557_a(CompoundNBT nbt) {
		ResourceLocation item = new ResourceLocation(nbt.func_74779_i("id"));
		int count = nbt.func_74771_c("Count");
		if (item.func_110623_a().isEmpty() || item.equals(field_190927_a.item) || count <= 0)
			return field_190927_a;
		return new ItemStack(item, count, nbt.func_74764_b("tag") ? nbt.func_74775_l("tag") : null);
	}

	public CompoundNBT func_77955_b(CompoundNBT nbt) {
		nbt.func_74778_a("id", item.toString());
		nbt.func_74774_a("Count", (byte) count);
		if (tag != null)
			nbt.func_218657_a("tag", tag.func_74737_b());
		return nbt;
	}

	public boolean func_190926_b() {
		return this == field_190927_a || count <= 0;
	}

	public ItemStack func_77946_l() {
		return func_190926_b() ? field_190927_a : new ItemStack(item, count, tag == null ? null : tag.func_74737_b());
	}

	public int func_190916_E() {
		return func_190926_b() ? 0 : count;
	}

	public void func_190920_e(int count) {
		this.count = count;
	}

	@Override
	public String toString() {
		return func_190916_E() + " " + item.func_110623_a();
	}
}
