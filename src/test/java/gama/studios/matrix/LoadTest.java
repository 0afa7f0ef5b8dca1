/*
 * Loads the whole mod into a host and checks what it registers. That covers four blocks with
 * matching block items, their render layers, two block entity types and three menus with their
 * screens. It also covers the player-variables capability, the matrix:matrix world and the
 * commands. Registry lookups go through ForgeRegistries, so each check fails if a name or class
 * does not match.
 */
package gama.studios.matrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gama.studios.matrix.block.DialPhoneBlock;
import gama.studios.matrix.block.SCABlock;
import gama.studios.matrix.block.SimulationChairBlock;
import gama.studios.matrix.block.WhiteBlock;
import gama.studios.matrix.block.entity.SCABlockEntity;
import gama.studios.matrix.block.entity.SimulationChairBlockEntity;
import gama.studios.matrix.client.gui.ChangemtrxScreen;
import gama.studios.matrix.client.gui.MatrixGuiEnterScreen;
import gama.studios.matrix.client.gui.MatrixGuiLEaveScreen;
import gama.studios.matrix.network.MatrixModVariables;

import io.netty.buffer.Unpooled;

import java.io.File;

import net.minecraft.block.Block;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.BlockItem;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadTest {
	@TempDir
	File folder;

	/**
	 * Looks a block up by name and checks its class. It also checks that the item of the same name
	 * is a BlockItem holding that very block instance.
	 */
	private static Block block(String name, Class<?> type) {
		Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("matrix", name));
		assertInstanceOf(type, block);
		assertSame(block, ((BlockItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("matrix", name))).func_179223_d());
		return block;
	}

	private static void screen(String menu, Class<?> screen) {
		// Builds a menu from its registered type with a buffer holding a position, as openGui
		// would send it, then checks that the screen factory returns the expected screen class.
		ContainerType<?> type = ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("matrix", menu));
		// An inventory with no player is enough, since none of the menus reads it.
		PlayerInventory inventory = new PlayerInventory(null);
		assertInstanceOf(screen, ScreenManager.create(type.create(1, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(new BlockPos(0, 0, 0))), inventory,
				new StringTextComponent(menu)));
	}

	@Test
	void theHostLoadsEveryPartOfTheMod() {
		Host host = new Host(folder);
		RenderType cutout = RenderType.func_228643_e_();
		assertTrue(RenderTypeLookup.canRenderInLayer(block("dial_phone", DialPhoneBlock.class).func_176223_P(), cutout));
		assertTrue(RenderTypeLookup.canRenderInLayer(block("simulation_chair", SimulationChairBlock.class).func_176223_P(), cutout));
		assertTrue(RenderTypeLookup.canRenderInLayer(block("sca", SCABlock.class).func_176223_P(), cutout));
		// The white block sets no render layer, so it must not report the cutout layer.
		assertTrue(!RenderTypeLookup.canRenderInLayer(block("white", WhiteBlock.class).func_176223_P(), cutout));
		assertInstanceOf(SimulationChairBlockEntity.class, ForgeRegistries.TILE_ENTITIES.getValue(new ResourceLocation("matrix:simulation_chair")).func_200968_a());
		assertInstanceOf(SCABlockEntity.class, ForgeRegistries.TILE_ENTITIES.getValue(new ResourceLocation("matrix:sca")).func_200968_a());
		screen("matrix_gui_enter", MatrixGuiEnterScreen.class);
		screen("matrix_gui_l_eave", MatrixGuiLEaveScreen.class);
		screen("changemtrx", ChangemtrxScreen.class);
		assertNotNull(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY);
		// The server must have created a world for the mod's matrix:matrix dimension.
		assertNotNull(host.server.func_71218_a(MinecraftServer.dimension("matrix:matrix")));
		// Joining sends both sync messages to the local client, and the console runs each command.
		assertEquals("Neo joined\n", host.run("join Neo"));
		// Commands run from the console print nothing, while an unknown command prints the
		// standard error line.
		assertEquals("", host.run("/getarmor", "/checkarchitect", "/checkmatrixlogictag", "/changearch"));
		assertEquals("Unknown or incomplete command\n", host.run("/nosuchcommand"));
	}
}
