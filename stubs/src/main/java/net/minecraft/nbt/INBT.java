// Stand-in for Minecraft 1.16.5 (stubs/): a tag; its toString is the game's text form of NBT.
package net.minecraft.nbt;

public interface INBT {
}
