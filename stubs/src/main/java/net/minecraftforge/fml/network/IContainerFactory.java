// Stand-in for Forge 36 (stubs/).
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.network.PacketBuffer;

/**
 * Has no two-argument default create, unlike Forge's.
 */
public interface IContainerFactory<T extends Container> {
	T create(int id, PlayerInventory inventory, PacketBuffer extraData);
}
