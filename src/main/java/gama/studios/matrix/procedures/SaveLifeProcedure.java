/*
 * On each LivingHurtEvent, an entity whose inmatrix flag is set is handled in two steps: if it is
 * a player, its func_71024_bL() stat is set through func_75114_a(100). Then low health, or a y
 * position of -3 or less, each runs a teleport to 8 70 8 in matrix:matrix, sends "Ouch!" and
 * applies Effects.field_76428_l for 60 ticks at amplifier 255.
 */
package gama.studios.matrix.procedures;

import gama.studios.matrix.network.MatrixModVariables;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SaveLifeProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null)
			execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if (((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null))
				.orElse(new MatrixModVariables.PlayerVariables())).inmatrix) {
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).func_71024_bL().func_75114_a(100);
			// The threshold is half of max health: with a max of 20, (20 / 4) * 2 = 10, so health
			// of 10 or less triggers. Float division keeps odd maxima exact, so 15 gives 7.5.
			if (((entity instanceof LivingEntity ? ((LivingEntity) entity).func_110138_aP() : -1) / 4) * 2 >= (entity instanceof LivingEntity
					? ((LivingEntity) entity).func_110143_aJ()
							: -1)) {
				if (!entity.field_70170_p.func_201670_d() && entity.field_70170_p.func_73046_m() != null) {
					// The command runs from the entity's own command source at permission level 4,
					// so @s refers to that entity.
					entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
							entity.func_195051_bN().func_197031_a().func_197033_a(4), "execute in matrix:matrix run tp @s 8 70 8");
				}
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("Ouch!"), false);
				if (entity instanceof LivingEntity && !entity.field_70170_p.func_201670_d())
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76428_l, 60, 255));
			}
			// This is checked independently of the health test, so a single call can enter both
			// blocks.
			if (entity.func_226278_cu_() <= -3) {
				if (!entity.field_70170_p.func_201670_d() && entity.field_70170_p.func_73046_m() != null) {
					entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
							entity.func_195051_bN().func_197031_a().func_197033_a(4), "execute in matrix:matrix run tp @s 8 70 8");
				}
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("Ouch!"), false);
				if (entity instanceof LivingEntity && !entity.field_70170_p.func_201670_d())
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76428_l, 60, 255));
			}
		}
	}
}
