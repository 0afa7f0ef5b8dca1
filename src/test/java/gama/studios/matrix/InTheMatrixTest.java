/*
 * Checks what being in the matrix does to a player, using Neo, saved as inside, against Smith, who
 * has no save. SAVED_LIFE is the output printed when a hit saves Neo's life: a teleport to 8 70 8
 * in matrix:matrix and an Ouch message. Each test starts from both players newly joined on a new
 * temporary world.
 */
package gama.studios.matrix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;

import net.minecraft.entity.player.ServerPlayerEntity;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InTheMatrixTest {
	private static final String SAVED_LIFE = "[Neo runs] execute in matrix:matrix run tp @s 8 70 8\n[Neo] Ouch!\n";
	@TempDir
	File folder;
	Host host;
	ServerPlayerEntity neo;
	ServerPlayerEntity smith;

	@BeforeEach
	void join() throws IOException {
		host = new Host(folder).save("playerdata/Neo.snbt", "{ForgeCaps:{\"matrix:player_variables\":{inmatrix:1b}}}");
		host.run("join Neo", "join Smith");
		neo = host.player("Neo");
		smith = host.player("Smith");
	}

	@Test
	void landingOverAirGivesSlowFallingTenTicksLater() {
		// After falling over air, the effect appears on the tenth tick after landing, not the
		// ninth.
		host.run("Neo fall 5", "tick 9");
		assertEquals("[]", neo.effects.values().toString());
		host.run("tick 1");
		assertEquals("[slow_falling 40 2]", neo.effects.values().toString());
	}

	@Test
	void landingOnABlockOrOutsideTheMatrixGivesNothing() {
		// Neo lands on a white block and Smith is outside the matrix, so after 20 ticks neither
		// has any effect.
		host.run("Neo place matrix:white 0 63 0", "Neo fall 5", "Smith fall 5", "tick 20");
		assertEquals("[] []", neo.effects.values() + " " + smith.effects.values());
	}

	@Test
	void aHitAtFullHealthOnlyFeedsThenOneAtHalfHealthSavesTheLife() {
		assertEquals("", host.run("Neo hurt 12"));
		// A 12-point hit takes Neo from 20 to 8 health with no effect. The second value reads 100,
		// where an untouched Smith reads 20.
		assertEquals("8.0 100 []", neo.health + " " + neo.func_71024_bL().func_75116_a() + " " + neo.effects.values());
		// At 8 health a single point of damage is enough to trigger the teleport and the message.
		assertEquals(SAVED_LIFE, host.run("Neo hurt 1"));
		assertEquals("[regeneration 60 255]", neo.effects.values().toString());
	}

	@Test
	void aHitAtYMinusThreeSavesTheLife() {
		// Neo is still flagged as inside while standing in the overworld, and a one-point hit at y
		// -3 saves the life even at full health.
		assertEquals(SAVED_LIFE, host.run("Neo goto minecraft:overworld 0.5 -3 0.5", "Neo hurt 1"));
		assertEquals("[regeneration 60 255]", neo.effects.values().toString());
	}

	@Test
	void aPlayerOutsideTheMatrixIsLeftAlone() {
		assertEquals("", host.run("Smith hurt 15", "Smith goto minecraft:overworld 0.5 -3 0.5", "Smith hurt 1"));
		// Smith takes 15 and then 1 from 20, ending at 4 health, with no teleport, message or
		// effect.
		assertEquals("4.0 20 []", smith.health + " " + smith.func_71024_bL().func_75116_a() + " " + smith.effects.values());
	}
}
