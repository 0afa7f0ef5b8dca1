// Stand-in for Minecraft 1.16.5 (stubs/): saved by its ordinal, as the game saves its id.
package net.minecraft.world;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
