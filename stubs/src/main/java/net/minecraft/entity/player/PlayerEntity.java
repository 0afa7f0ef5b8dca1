// Stand-in for Minecraft 1.16.5 and Forge (stubs/): a named player with inventory, food, game mode, level and open
// menu; its item handler capability covers main slots 0-35. Saved as the game names these.
package net.minecraft.entity.player;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.FoodStats;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public abstract class PlayerEntity extends LivingEntity {
	public final String name;
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	private final FoodStats foodStats = new FoodStats();
	public int field_71068_ca;
	public Container field_71070_bA;
	public GameType gameType = GameType.SURVIVAL;
	private final LazyOptional<IItemHandlerModifiable> mainInventory = LazyOptional.of(() -> (slot, stack) -> field_71071_by.field_70462_a.set(slot, stack));

	protected PlayerEntity(World world, String name) {
		super(world);
		this.name = name;
	}

	@Override
	public ITextComponent func_145748_c_() {
		return new StringTextComponent(name);
	}

	public FoodStats func_71024_bL() {
		return foodStats;
	}

	public void func_146105_b(ITextComponent message, boolean actionBar) {
	}

	public void func_71053_j() {
		// Leaves no menu open, while the game falls back to the player's own inventory menu.
		field_71070_bA = null;
	}

	public void func_71033_a(GameType gameType) {
		this.gameType = gameType;
	}

	public void func_82242_a(int levels) {
		field_71068_ca = Math.max(0, field_71068_ca + levels);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		// Any side, null included, gives the main slots here; Forge gives all slots for null, main
		// for up and down, and equipment for the other sides.
		return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? mainInventory.cast() : super.getCapability(capability, side);
	}

	@Override
	public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
		// The main hand is always main slot 0 here, while the game uses the selected hotbar slot.
		if (slot == EquipmentSlotType.MAINHAND)
			field_71071_by.field_70462_a.set(0, stack);
		else if (slot == EquipmentSlotType.OFFHAND)
			field_71071_by.field_184439_c.set(0, stack);
		else
			field_71071_by.field_70460_b.set(slot.ordinal() - 2, stack);
	}

	@Override
	public CompoundNBT writeData(CompoundNBT nbt) {
		super.writeData(nbt);
		nbt.func_74768_a("foodLevel", foodStats.func_75116_a());
		nbt.func_74768_a("playerGameType", gameType.ordinal());
		nbt.func_74768_a("XpLevel", field_71068_ca);
		ListNBT inventory = new ListNBT();
		writeSlots(inventory, field_71071_by.field_70462_a, 0);
		writeSlots(inventory, field_71071_by.field_70460_b, 100);
		writeSlots(inventory, field_71071_by.field_184439_c, 150);
		nbt.func_218657_a("Inventory", inventory);
		return nbt;
	}

	private static void writeSlots(ListNBT inventory, List<ItemStack> slots, int first) {
		for (int i = 0; i < slots.size(); i++) {
			if (!slots.get(i).func_190926_b()) {
				CompoundNBT item = new CompoundNBT();
				item.func_74774_a("Slot", (byte) (first + i));
				inventory.add(slots.get(i).func_77955_b(item));
			}
		}
	}

	@Override
	public void readData(CompoundNBT nbt) {
		super.readData(nbt);
		if (nbt.func_74764_b("foodLevel"))
			foodStats.func_75114_a(nbt.func_74762_e("foodLevel"));
		gameType = GameType.values()[nbt.func_74762_e("playerGameType")];
		field_71068_ca = nbt.func_74762_e("XpLevel");
		for (Object entry : nbt.func_150295_c("Inventory", 10)) {
			CompoundNBT item = (CompoundNBT) entry;
			int slot = item.func_74771_c("Slot") & 255;
			List<ItemStack> slots = slot >= 150 ? field_71071_by.field_184439_c : slot >= 100 ? field_71071_by.field_70460_b : field_71071_by.field_70462_a;
			slots.set(slot % 50, ItemStack.func_199557_a(item));
		}
	}
}
