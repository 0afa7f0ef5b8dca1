/*
 * Checks that the mod's player capability and its world-wide architect value survive saving,
 * rejoining, death and dimension change, on both the server player and the client's separate copy.
 * Values are set on the server side only, so matching client values show they were sent over. The
 * second test restarts the host and relies on a new login to deliver the saved architect.
 */
package gama.studios.matrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import gama.studios.matrix.network.MatrixModVariables;
import gama.studios.matrix.network.MatrixModVariables.PlayerVariables;

import java.io.File;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.FakePlayerFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VariablesTest {
	@TempDir
	File folder;

	/**
	 * Formats a capability as inmatrix, exp and helmet separated by spaces, and the helmet stack
	 * prints as count then item, such as 1 iron_helmet. An entity without the capability throws a
	 * NullPointerException here, because the result of orElse(null) is dereferenced.
	 */
	private static String variables(Entity entity) {
		PlayerVariables variables = entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		return variables.inmatrix + " " + variables.exp + " " + variables.helmet;
	}

	private static String client() {
		return variables(Minecraft.func_71410_x().field_71439_g);
	}

	@Test
	void playerVariablesAreSavedSyncedAndKept() throws IOException {
		// The seeded save sets inmatrix and the helmet but no exp, so the first check reads exp as
		// 0.0.
		Host host = new Host(folder).save("playerdata/Neo.snbt", "{ForgeCaps:{\"matrix:player_variables\":{inmatrix:1b,helmet:{id:\"minecraft:iron_helmet\",Count:1b}}}}");
		host.run("join Neo");
		assertEquals("true 0.0 1 iron_helmet", client());
		// Only the server copy changes here, so the client showing 9.0 after the rejoin proves the
		// value was saved and synced at login.
		host.player("Neo").getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> variables.exp = 9);
		host.run("Neo leave", "join Neo");
		assertEquals("true 9.0 1 iron_helmet", variables(host.player("Neo")));
		assertEquals("true 9.0 1 iron_helmet", client());
		host.run("Neo die");
		assertEquals("true 9.0 1 iron_helmet", variables(host.player("Neo")));
		assertEquals("true 9.0 1 iron_helmet", client());
		host.run("Neo goto matrix:matrix 8 70 8");
		assertEquals("true 9.0 1 iron_helmet", client());
		ServerWorld world = (ServerWorld) host.player("Neo").field_70170_p;
		// Fake players made for a world must not get the player capability.
		assertFalse(FakePlayerFactory.getMinecraft(world).getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
	}

	@Test
	void theArchitectIsSavedWithTheWorldAndSentAtLogin() {
		Host host = new Host(folder);
		host.run("join Neo", "Neo place matrix:simulation_chair 1 64 1", "Neo use 1 64 1", "Neo click 0", "stop");
		host.start();
		// The client still holds what it had; only the login sync can set it.
		MatrixModVariables.MapVariables.get(null).architect = "stale";
		host.run("join Trinity");
		assertEquals("Neo", MatrixModVariables.MapVariables.get(Minecraft.func_71410_x().field_71439_g.field_70170_p).architect);
		assertEquals("Neo", MatrixModVariables.MapVariables.get(host.player("Trinity").field_70170_p).architect);
	}
}
