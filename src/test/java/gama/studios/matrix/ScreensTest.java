/*
 * Runs one player through the console, joining, running /changearch, typing Morpheus and pressing
 * button 0. It then checks that the server's and the client's map variables both hold Morpheus as
 * architect, and that the client's screen and the server player's menu field are both cleared.
 */
package gama.studios.matrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import gama.studios.matrix.network.MatrixModVariables;

import java.io.File;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreensTest {
	@TempDir
	File folder;

	@Test
	void changemtrxSetsTheArchitectOnServerAndClientAndCloses() {
		Host host = new Host(folder);
		host.run("join Neo 4", "Neo /changearch", "Neo type Morpheus", "Neo click 0");
		assertEquals("Morpheus", MatrixModVariables.MapVariables.get(host.player("Neo").field_70170_p).architect);
		assertEquals("Morpheus", MatrixModVariables.MapVariables.get(Minecraft.func_71410_x().field_71439_g.field_70170_p).architect);
		assertNull(Minecraft.func_71410_x().field_71462_r);
		assertNull(host.player("Neo").field_71070_bA);
	}
}
