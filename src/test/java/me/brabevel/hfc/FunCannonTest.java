/*
 * Runs the compiled plugin from target/classes in the stub Server on scripted command lines and
 * compares what it prints. run points System.out at a fresh buffer on each call, so each test sees
 * only its own log.
 */
package me.brabevel.hfc;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.Server;
import org.junit.Test;

public class FunCannonTest {

	static final String JOIN = "join alice world hfc.join hfc.use", GETS = "alice gets BLAZE_ROD \"Fun Cannon\"\n", AT = " at world 0.0 64.0 11.0\n";

	static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		new Server().run("target/classes", new Scanner(String.join("\n", lines)));
		return out.toString();
	}

	@Test
	public void enablingSavesTheDefaultsAndColoursTheName() throws Exception {
		Path config = Files.createDirectories(Paths.get("plugins/FunCannon")).resolve("config.yml");
		Files.write(config, "Fun-Cannon-Id: 1\nCannon-Meta: '&6Fun Cannon'\n".getBytes());
		String out = run(JOIN), saved = new String(Files.readAllBytes(config));
		Files.delete(config);
		assertEquals("alice gets STONE \"\u00a76Fun Cannon\"\n", out);
		assertTrue(saved, saved.startsWith("Fun-Cannon-Id: 1\nCannon-Meta: '&6Fun Cannon'\nGive-Cannon-On-Join"));
	}

	@Test
	public void joinAndMoveGiveTheCannonOnlyInListedWorlds() throws Exception {
		// bob lacks hfc.join and carol is in world_nether, so neither gets the cannon. alice loses
		// it in world_nether and gets it back in world, and a move with no world prints nothing.
		assertEquals(GETS + GETS.replace("gets", "loses") + GETS,
				run(JOIN, "join bob world", "join carol world_nether hfc.join", "move alice world_nether", "move alice world", "move alice", "move bob"));
	}

	@Test
	public void clickFiresBothThenWaitsOutTheCooldown() throws Exception {
		String fire = "alice launches Snowball\nalice launches EnderPearl\n";
		// The shots land during tick 59 and print effect and sound lines. The regex strips those
		// lines and the coordinates, which leaves a click refused after 59 ticks and accepted
		// after 60.
		assertEquals(GETS + fire + "to alice: \u00a7cPlease wait.\n" + fire,
				run(JOIN, "click alice", "tick 59", "click alice", "tick 1", "click alice").replaceAll(" at .*|(effect|sound|alice's).*\n", ""));
	}

	@Test
	public void landingShowsTheEffectsAndSoundsAndCancelsTheCannonPearlTeleport() throws Exception {
		String hit = ("effect FLAME x3,effect HEART x2,effect PARTICLE_SMOKE x4,effect LARGE_SMOKE x1,effect CLOUD x3,effect LAVA_POP x15,"
				+ "sound CAT_MEOW,sound WOLF_BARK,").replace(",", AT);
		// A shot starts at y 65.62 and moves 1 along z each tick while its fall speed grows by
		// 0.03 a tick. After 11 ticks y is 63.97, so it lands at z 11. The snowball and the cannon
		// pearl both show the effects, and the cannon pearl's teleport is cancelled; the plain
		// pearl teleports alice and shows no effects.
		assertTrue(run(JOIN, "click alice", "tick 11", "pearl alice", "tick 11").endsWith(hit + "alice's teleport is cancelled\n" + hit
				+ "alice launches EnderPearl at world 0.0 65.62 0.0\nalice teleports to world 0.0 64.0 11.0\n"));
	}
}
