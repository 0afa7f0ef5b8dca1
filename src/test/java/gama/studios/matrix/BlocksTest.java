/*
 * Drives the mod's blocks through a console host and checks each block by the lines it prints and
 * the state it leaves. Each test starts a new host on its own temporary folder. Lines run in
 * order, and run returns only what that call printed, so the assertions compare exact text,
 * including the commands the procedures issue as a player.
 */
package gama.studios.matrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gama.studios.matrix.init.MatrixModBlocks;
import gama.studios.matrix.network.MatrixModVariables;

import java.io.File;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlocksTest {
	@TempDir
	File folder;

	@Test
	void theChairStaysOnlyOutsideTheMatrixAndThePhoneOnlyInside() {
		Host host = new Host(folder);
		host.run("join Neo", "Neo place matrix:simulation_chair 1 64 1", "Neo place matrix:dial_phone 2 64 2", "Neo goto matrix:matrix 0.5 64 0.5",
				"Neo place matrix:simulation_chair 1 64 1", "Neo place matrix:dial_phone 2 64 2");
		// Expected lines, in query order: outside, the chair stays with its entity data and the
		// phone is gone; inside matrix:matrix, the chair is gone and the phone stays.
		assertEquals("matrix:simulation_chair {id:\"matrix:simulation_chair\",x:1,y:64,z:1}\nminecraft:air\nminecraft:air\nmatrix:dial_phone\n",
				host.run("block 1 64 1", "block 2 64 2", "block 1 64 1 matrix:matrix", "block 2 64 2 matrix:matrix"));
	}

	@Test
	void theFirstToEnterOnANewWorldBecomesTheArchitectAndTheFloorIsFilled() {
		Host host = new Host(folder);
		// Smith joins first but never uses the chair, so the architect must be whoever clicks
		// Enter, not whoever joined first.
		host.run("join Neo", "join Smith", "Neo place matrix:simulation_chair 1 64 1", "Neo use 1 64 1");
		assertTrue(host.run("Neo show").contains("screen MatrixGuiEnter, button 0 Enter"));
		// The fill covers 33 by 33 blocks, from 16 behind to 16 ahead on both axes, one block
		// below the player's feet.
		assertEquals("[Neo runs] fill ~-16 ~-1 ~-16 ~16 ~-1 ~16 matrix:white\n", host.run("Neo click 0"));
		assertEquals("Neo", MatrixModVariables.MapVariables.get(host.player("Neo").field_70170_p).architect);
		assertEquals(GameType.CREATIVE, host.player("Neo").gameType);
		// The client player's copy of the map variables must name the same architect, so the value
		// must reach the client.
		assertEquals("Neo", MatrixModVariables.MapVariables.get(Minecraft.func_71410_x().field_71439_g.field_70170_p).architect);
		// A second click by the same player prints nothing, so no second fill is run.
		assertEquals("", host.run("Neo click 0"));
	}

	@Test
	void theScaOpensTheLeaveScreenWhoseButtonChangesNothing() {
		Host host = new Host(folder);
		host.run("join Neo", "Neo place matrix:sca 3 64 3", "Neo use 3 64 3");
		assertTrue(host.run("Neo show").contains("screen MatrixGuiLEave, button 0 Leave"));
		// A tick runs after the click so that work queued for later would print too; nothing at
		// all is expected.
		assertEquals("", host.run("Neo click 0", "tick 1"));
	}

	@Test
	void whiteIsAPlainBlock() {
		Host host = new Host(folder);
		// Joining prints its own line, which is stripped so only the block query's answer is
		// compared.
		assertEquals("matrix:white\n", host.run("join Neo", "Neo place matrix:white 0 63 0", "block 0 63 0").replace("Neo joined\n", ""));
	}

	@Test
	void thePhoneTakesThePlayerBackAndRestoresTheSavedInventory() throws IOException {
		// Neo's save marks them as in the matrix, with a return dimension and point, an exp value
		// of 7, a helmet, leggings, an offhand shield and items in slots 0, 17 and 35, while their
		// live XpLevel is 30.
		Host host = new Host(folder).save("playerdata/Neo.snbt", "{playerGameType:1,XpLevel:30,ForgeCaps:{\"matrix:player_variables\":{inmatrix:1b,dimens:\"minecraft:overworld\","
				+ "x:10.0d,y:64.0d,z:-3.0d,exp:7.0d,helmet:{id:\"minecraft:iron_helmet\",Count:1b},leggins:{id:\"minecraft:iron_leggings\",Count:1b},"
				+ "offhand:{id:\"minecraft:shield\",Count:1b},inv0:{id:\"minecraft:apple\",Count:3b},inv17:{id:\"minecraft:stone\",Count:64b},"
				+ "inv35:{id:\"minecraft:torch\",Count:5b}}}}");
		host.run("join Neo", "Neo goto matrix:matrix 0.5 65 0.5", "Neo place matrix:dial_phone 3 65 3");
		ServerPlayerEntity neo = host.player("Neo");
		World matrix = neo.field_70170_p;
		// A chair saved where Neo stands, with data in its block entity.
		BlockPos feet = new BlockPos(0, 65, 0);
		// The chair is written straight into the block map, so no placement procedure runs to
		// remove it inside the matrix.
		matrix.blocks.put(feet, MatrixModBlocks.SIMULATION_CHAIR.get().func_176223_P());
		matrix.func_175625_s(feet).func_230337_a_(null, JsonToNBT.func_180713_a("{x:0,y:65,z:0,ForgeData:{seat:\"red\"}}"));

		// Using the phone removes the matrix tag and teleports Neo to the saved dimension and
		// coordinates.
		assertEquals("[Neo runs] tag @s remove matrix\n[Neo runs] execute in minecraft:overworld run tp @s 10.0 64.0 -3.0\n", host.run("Neo use 3 65 3"));
		// Sixty ticks later the same teleport runs again from queued work.
		assertEquals("[Neo runs] execute in minecraft:overworld run tp @s 10.0 64.0 -3.0\n", host.run("tick 60"));
		// The chair at the matrix origin has been replaced by an SCA that kept the block entity's
		// ForgeData.
		assertEquals("matrix:sca {id:\"matrix:sca\",x:0,y:65,z:0,ForgeData:{seat:\"red\"}}\n", host.run("block 0 65 0 matrix:matrix"));
		assertEquals(GameType.SURVIVAL, neo.gameType);
		// Neo's effects must show regeneration with the values 20 and 255.
		assertTrue(host.run("Neo show").contains("effects [regeneration 20 255]"));
		assertFalse(neo.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).inmatrix);
		// The flag must be cleared on both the server player and the client player.
		assertFalse(Minecraft.func_71410_x().field_71439_g.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).inmatrix);

		// Four ticks on, 64 after the use, armor, offhand and level are still as they were.
		assertEquals("", host.run("tick 4"));
		assertEquals("[0 air, 0 air, 0 air, 0 air] 0 air 30", neo.field_71071_by.field_70460_b + " " + neo.field_71071_by.field_184439_c.get(0) + " " + neo.field_71068_ca);
		host.run("tick 1");
		// One tick later, the 65th after the use, the saved leggings, helmet and shield are back
		// and the level is 7.
		assertEquals("[0 air, 1 iron_leggings, 0 air, 1 iron_helmet] 1 shield 7", neo.field_71071_by.field_70460_b + " " + neo.field_71071_by.field_184439_c.get(0) + " " + neo.field_71068_ca);
		// Slots 0, 17 and 35 come back as saved, and slot 1, absent from the save, stays empty.
		assertEquals("3 apple 64 stone 5 torch 0 air", neo.field_71071_by.field_70462_a.get(0) + " " + neo.field_71071_by.field_70462_a.get(17) + " " + neo.field_71071_by.field_70462_a.get(35) + " "
				+ neo.field_71071_by.field_70462_a.get(1));
	}
}
