// Stand-in for Minecraft 1.16.5 (stubs/): a creative tab.
package net.minecraft.item;

public class ItemGroup {
}
