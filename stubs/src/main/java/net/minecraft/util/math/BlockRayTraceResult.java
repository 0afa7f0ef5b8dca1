// Stand-in for Minecraft 1.16.5 (stubs/): where a click hit a block; the mod reads none of it.
package net.minecraft.util.math;

public class BlockRayTraceResult {
}
