// Stand-in for Minecraft 1.16.5 and Forge (stubs/): position, world, permission, and the capabilities that
// AttachCapabilitiesEvent gives it when it is made; saved as Pos and ForgeCaps.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
	public World field_70170_p;
	private double x;
	private double y;
	private double z;
	public int permissionLevel;
	public boolean removed;
	public final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();

	protected Entity(World world) {
		this.field_70170_p = world;
		MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<Entity>(this, capabilities));
	}

	public abstract ITextComponent func_145748_c_();

	public CommandSource func_195051_bN() {
		return new CommandSource(this, new Vector3d(x, y, z), (ServerWorld) field_70170_p, permissionLevel, func_145748_c_().getString());
	}

	public boolean func_211513_k(int level) {
		return permissionLevel >= level;
	}

	public double func_226277_ct_() {
		return x;
	}

	public double func_226278_cu_() {
		return y;
	}

	public double func_226281_cx_() {
		return z;
	}

	public void func_70107_b(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(capability, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	/**
	 * Only the flag is set here, while Forge's Entity also invalidates the capabilities, and
	 * revive brings them back.
	 */
	public void remove() {
		removed = true;
	}

	public void revive() {
		removed = false;
	}

	/**
	 * Only Pos and ForgeCaps are written in this stub, while Minecraft's save also keeps motion,
	 * rotation, UUID and more.
	 */
	public CompoundNBT writeData(CompoundNBT nbt) {
		ListNBT pos = new ListNBT();
		pos.add(x);
		pos.add(y);
		pos.add(z);
		nbt.func_218657_a("Pos", pos);
		CompoundNBT caps = new CompoundNBT();
		capabilities.forEach((key, provider) -> {
			if (provider instanceof ICapabilitySerializable)
				caps.func_218657_a(key.toString(), ((ICapabilitySerializable<?>) provider).serializeNBT());
		});
		nbt.func_218657_a("ForgeCaps", caps);
		return nbt;
	}

	@SuppressWarnings("unchecked")
	public void readData(CompoundNBT nbt) {
		ListNBT pos = nbt.func_150295_c("Pos", 6);
		if (pos.size() == 3)
			func_70107_b(((Number) pos.get(0)).doubleValue(), ((Number) pos.get(1)).doubleValue(), ((Number) pos.get(2)).doubleValue());
		CompoundNBT caps = nbt.func_74775_l("ForgeCaps");
		capabilities.forEach((key, provider) -> {
			if (provider instanceof ICapabilitySerializable && caps.func_74764_b(key.toString()))
				((ICapabilitySerializable<INBT>) provider).deserializeNBT((INBT) caps.get(key.toString()));
		});
	}
}
