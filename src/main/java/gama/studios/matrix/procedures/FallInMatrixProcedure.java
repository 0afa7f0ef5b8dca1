/*
 * When a living entity falls and its inmatrix flag is set, schedules work through
 * MatrixMod.queueServerWork with a delay of 10. That work checks the block just below the entity
 * and, if it is one of three Blocks fields, applies Effects.field_204839_B for 40 ticks at
 * amplifier 2. Forge calls onEntityFall, and the public execute runs the same logic without an
 * event.
 */
package gama.studios.matrix.procedures;

import gama.studios.matrix.MatrixMod;
import gama.studios.matrix.network.MatrixModVariables;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FallInMatrixProcedure {
	@SubscribeEvent
	public static void onEntityFall(LivingFallEvent event) {
		if (event != null && event.getEntity() != null)
			execute(event, event.getEntity().field_70170_p, event.getEntity());
	}

	public static void execute(IWorld world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, IWorld world, Entity entity) {
		if (entity == null)
			return;
		// An entity without the capability falls back to a fresh PlayerVariables, so that object's
		// default inmatrix value decides for it.
		if (((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null))
				.orElse(new MatrixModVariables.PlayerVariables())).inmatrix) {
			// Position and block are read when the queued work runs, not when the fall occurred,
			// so an entity that has moved in the meantime is judged where it stands then.
			MatrixMod.queueServerWork(10, () -> {
				// The BlockPos constructor floors the doubles, so at y 64.5 the test reads the
				// block at y 63.
				if (world.func_180495_p(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_() - 1,
						entity.func_226281_cx_())).func_177230_c() == Blocks.field_150350_a) {
					if (entity instanceof LivingEntity && !entity.field_70170_p.func_201670_d())
						((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_204839_B, 40, 2));
				}
				if (world.func_180495_p(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_() - 1,
						entity.func_226281_cx_())).func_177230_c() == Blocks.field_201940_ji) {
					if (entity instanceof LivingEntity && !entity.field_70170_p.func_201670_d())
						((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_204839_B, 40, 2));
				}
				if (world.func_180495_p(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_() - 1,
						entity.func_226281_cx_())).func_177230_c() == Blocks.field_201941_jj) {
					if (entity instanceof LivingEntity && !entity.field_70170_p.func_201670_d())
						((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_204839_B, 40, 2));
				}
			});
		}
	}
}
