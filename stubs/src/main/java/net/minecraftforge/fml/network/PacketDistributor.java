// Stand-in for Forge 36 (stubs/): which server players a message goes to.
package net.minecraftforge.fml.network;

import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;

/**
 * Has only PLAYER, ALL and DIMENSION, and a target is a player filter, unlike Forge, where a
 * target sends the packets itself.
 */
public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>((target, player) -> player == target);
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>((target, player) -> true);
	public static final PacketDistributor<RegistryKey<World>> DIMENSION = new PacketDistributor<>((target, player) -> player.field_70170_p.func_234923_W_() == target);
	private final BiPredicate<T, ServerPlayerEntity> filter;

	private PacketDistributor(BiPredicate<T, ServerPlayerEntity> filter) {
		this.filter = filter;
	}

	public PacketTarget with(Supplier<T> target) {
		return new PacketTarget(player -> filter.test(target.get(), player));
	}

	public PacketTarget noArg() {
		return new PacketTarget(player -> filter.test(null, player));
	}

	public static class PacketTarget {
		public final Predicate<ServerPlayerEntity> players;

		PacketTarget(Predicate<ServerPlayerEntity> players) {
			this.players = players;
		}
	}
}
