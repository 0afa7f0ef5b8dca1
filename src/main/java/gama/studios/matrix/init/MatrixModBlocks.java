/*
 * Declares the four "matrix" blocks in a deferred register and, on the client only, asks three of
 * them to set up their render layers during client setup.
 */
package gama.studios.matrix.init;

import gama.studios.matrix.block.DialPhoneBlock;
import gama.studios.matrix.block.SCABlock;
import gama.studios.matrix.block.SimulationChairBlock;
import gama.studios.matrix.block.WhiteBlock;

import net.minecraft.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class MatrixModBlocks {
	/**
	 * Each registry name below becomes "matrix:<name>", and MatrixModItems and
	 * MatrixModBlockEntities reuse these RegistryObjects.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "matrix");
	public static final RegistryObject<Block> DIAL_PHONE = REGISTRY.register("dial_phone",
			() -> new DialPhoneBlock());
	public static final RegistryObject<Block> SIMULATION_CHAIR = REGISTRY.register("simulation_chair",
			() -> new SimulationChairBlock());
	/**
	 * The suppliers build a fresh block instance only when the registry fires, not when the class
	 * loads.
	 */
	public static final RegistryObject<Block> SCA = REGISTRY.register("sca", () -> new SCABlock());
	public static final RegistryObject<Block> WHITE = REGISTRY.register("white", () -> new WhiteBlock());

	/**
	 * The handler listens on the mod bus and only on the physical client, so server code never
	 * loads the render-layer calls.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class BlocksClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// WHITE gets no call here, so it keeps whatever render layer it has by default.
			DialPhoneBlock.registerRenderLayer();
			SimulationChairBlock.registerRenderLayer();
			SCABlock.registerRenderLayer();
		}
	}
}
