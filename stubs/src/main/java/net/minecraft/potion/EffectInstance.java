// Stand-in for Minecraft 1.16.5 (stubs/): an effect with its ticks left and amplifier.
package net.minecraft.potion;

public class EffectInstance {
	private final Effect effect;
	private int duration;
	private final int amplifier;

	public EffectInstance(Effect effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public Effect func_188419_a() {
		return effect;
	}

	/** One tick passes; false once the effect has run out. */
	public boolean tick() {
		return --duration > 0;
	}

	@Override
	public String toString() {
		return effect + " " + duration + " " + amplifier;
	}
}
