/*
 * Declares the three "matrix" container types, each built by Forge's extended factory from a menu
 * constructor.
 */
package gama.studios.matrix.init;

import gama.studios.matrix.world.inventory.ChangemtrxMenu;
import gama.studios.matrix.world.inventory.MatrixGuiEnterMenu;
import gama.studios.matrix.world.inventory.MatrixGuiLEaveMenu;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class MatrixModMenus {
	public static final DeferredRegister<ContainerType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.CONTAINERS, "matrix");
	/**
	 * IForgeContainerType.create expects a constructor taking the window id, player inventory and
	 * an extra packet buffer, so the client can rebuild the menu from data the server sends.
	 */
	public static final RegistryObject<ContainerType<MatrixGuiEnterMenu>> MATRIX_GUI_ENTER = REGISTRY.register("matrix_gui_enter", () -> IForgeContainerType.create(MatrixGuiEnterMenu::new));
	/**
	 * The registry name "matrix_gui_l_eave" has to match wherever this menu type is looked up by
	 * name.
	 */
	public static final RegistryObject<ContainerType<MatrixGuiLEaveMenu>> MATRIX_GUI_L_EAVE = REGISTRY.register("matrix_gui_l_eave", () -> IForgeContainerType.create(MatrixGuiLEaveMenu::new));
	public static final RegistryObject<ContainerType<ChangemtrxMenu>> CHANGEMTRX = REGISTRY.register("changemtrx", () -> IForgeContainerType.create(ChangemtrxMenu::new));
}
