// Stand-in for Forge 36 (stubs/).
package net.minecraftforge.items;

public interface IItemHandler {
}
