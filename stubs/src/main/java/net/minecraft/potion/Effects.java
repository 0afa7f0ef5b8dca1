// Stand-in for Minecraft 1.16.5 (stubs/): the effects the mod gives.
package net.minecraft.potion;

public class Effects {
	public static final Effect field_76428_l = new Effect("regeneration");
	public static final Effect field_204839_B = new Effect("slow_falling");
}
