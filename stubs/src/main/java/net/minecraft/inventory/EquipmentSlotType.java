// Stand-in for Minecraft 1.16.5 (stubs/): the armor slots follow the hands in the armor list's order.
package net.minecraft.inventory;

public enum EquipmentSlotType {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
