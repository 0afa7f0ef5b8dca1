// Stand-in for Minecraft 1.16.5 (stubs/): only the type, as the side of a capability lookup; the mod passes null.
package net.minecraft.util;

public enum Direction {
}
