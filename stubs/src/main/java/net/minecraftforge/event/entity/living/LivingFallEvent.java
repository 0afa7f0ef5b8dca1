// Stand-in for Forge 36 (stubs/).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingFallEvent extends EntityEvent {
	/**
	 * Final here, while Forge lets listeners change the distance.
	 */
	private final float distance;

	public LivingFallEvent(LivingEntity entity, float distance) {
		super(entity);
		this.distance = distance;
	}

	public float getDistance() {
		return distance;
	}
}
