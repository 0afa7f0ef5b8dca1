// Stand-in for Minecraft 1.16.5 (stubs/): health of 20, active effects that run out tick by tick; saved as Health.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	public float health = 20;
	public final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();

	protected LivingEntity(World world) {
		super(world);
	}

	public float func_110138_aP() {
		return 20;
	}

	public float func_110143_aJ() {
		return health;
	}

	/**
	 * Replaces any earlier instance of the same effect and always returns true, while the game
	 * merges with an existing instance and can refuse.
	 */
	public boolean func_195064_c(EffectInstance effect) {
		effects.put(effect.func_188419_a(), effect);
		return true;
	}

	public abstract void func_184201_a(EquipmentSlotType slot, ItemStack stack);

	public void func_184611_a(Hand hand, ItemStack stack) {
		func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
	}

	public void tickEffects() {
		effects.values().removeIf(effect -> !effect.tick());
	}

	@Override
	public CompoundNBT writeData(CompoundNBT nbt) {
		nbt.func_74776_a("Health", health);
		return super.writeData(nbt);
	}

	@Override
	public void readData(CompoundNBT nbt) {
		super.readData(nbt);
		if (nbt.func_74764_b("Health"))
			health = nbt.func_74760_g("Health");
	}
}
