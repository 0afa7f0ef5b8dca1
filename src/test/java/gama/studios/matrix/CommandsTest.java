/*
 * Checks the mod's chat commands against a saved world whose architect is Trinity and a saved
 * player Neo who is in the matrix with a helmet, chestplate and boots. A number after a join gives
 * that player's permission level. Lines starting with a player's name are that player's commands,
 * and their replies print with the name in brackets.
 */
package gama.studios.matrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import gama.studios.matrix.client.gui.ChangemtrxScreen;
import gama.studios.matrix.world.inventory.ChangemtrxMenu;

import java.io.File;
import java.io.IOException;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {
	@TempDir
	File folder;
	Host host;

	@BeforeEach
	void saves() throws IOException {
		host = new Host(folder).save("data/matrix_mapvars.snbt", "{data:{architect:\"Trinity\",matrixx:0.0d}}").save("playerdata/Neo.snbt",
				"{ForgeCaps:{\"matrix:player_variables\":{inmatrix:1b,helmet:{id:\"minecraft:iron_helmet\",Count:1b},chest:{id:\"minecraft:iron_chestplate\",Count:1b},"
						+ "boots:{id:\"minecraft:iron_boots\",Count:1b}}}}");
	}

	@Test
	void getarmorTellsTheSavedArmorThenTheDimension() {
		host.run("join Neo");
		// Armor prints in four places with the missing leggings as 0 air, then the line with the
		// player's dimension key.
		assertEquals("[Neo] 1 iron_helmet 1 iron_chestplate 0 air 1 iron_boots \n[Neo] ResourceKey[minecraft:dimension / minecraft:overworld]\n", host.run("Neo /getarmor"));
	}

	@Test
	void checkarchitectTellsTheArchitectToLevelFourOnly() {
		host.run("join Neo 4", "join Smith 3");
		assertEquals("[Neo] Trinity\n", host.run("Neo /checkarchitect"));
		// At level 3 the command is reported as unknown, so level 4 is needed before it exists for
		// a player.
		assertEquals("[Smith] Unknown or incomplete command\n", host.run("Smith /checkarchitect"));
	}

	@Test
	void checkmatrixlogictagTellsInmatrix() {
		host.run("join Neo 4", "join Smith 4");
		// Neo was saved as inside and Smith has no save, so the flag defaults to false.
		assertEquals("[Neo] true\n[Smith] false\n", host.run("Neo /checkmatrixlogictag", "Smith /checkmatrixlogictag"));
	}

	@Test
	void changearchOpensTheScreenForTheArchitectAndLevelFourOnly() {
		host.run("join Neo 4", "join Trinity", "join Smith");
		// Neo qualifies by level 4 and Trinity by being the architect, and neither prints
		// anything.
		assertEquals("", host.run("Neo /changearch", "Trinity /changearch"));
		assertInstanceOf(ChangemtrxScreen.class, Minecraft.func_71410_x().field_71462_r);
		assertInstanceOf(ChangemtrxMenu.class, host.player("Trinity").field_71070_bA);
		assertEquals("[Smith] Nope\n", host.run("Smith /changearch"));
		// Smith, who is neither architect nor level 4, gets a refusal and no menu opens.
		assertNull(host.player("Smith").field_71070_bA);
	}
}
