/*
 * Links each "matrix" menu type to its screen on the client, so opening one of those containers
 * shows the matching GUI.
 */
package gama.studios.matrix.init;

import gama.studios.matrix.client.gui.ChangemtrxScreen;
import gama.studios.matrix.client.gui.MatrixGuiEnterScreen;
import gama.studios.matrix.client.gui.MatrixGuiLEaveScreen;

import net.minecraft.client.gui.ScreenManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MatrixModScreens {
	@SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
        // Client setup can run off the main thread, so the screen links are queued to run on the
        // main thread.
        event.enqueueWork(() -> {
            // The menu types must already be registered here, or get() on a RegistryObject fails.
            ScreenManager.func_216911_a(MatrixModMenus.MATRIX_GUI_ENTER.get(), MatrixGuiEnterScreen::new);
            ScreenManager.func_216911_a(MatrixModMenus.MATRIX_GUI_L_EAVE.get(), MatrixGuiLEaveScreen::new);
            ScreenManager.func_216911_a(MatrixModMenus.CHANGEMTRX.get(), ChangemtrxScreen::new);
        });
    }
}
