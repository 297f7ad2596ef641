/*
 * Tests the rules a run depends on: the piece layout table, placing that keeps ahead of a climbing
 * player, scoring from platforms and drops, the charge gauge, and stock toggles running out. Each
 * test reaches a PlayScreen through PlayRunTest.start and the Play button, and keeps the driver in
 * the static driver field for later steps. empty then clears every object list and pauses placing,
 * so a test can add exactly the objects it checks and step the world itself with FRAME.
 */
package com.evtario.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.jbj.android.GameDriver;
import com.evtario.jbj.android.MainActivity;

/** The rules a run rests on, in a play screen reached from the main menu's Play. */
@RunWith(RobolectricTestRunner.class)
public class PlayRulesTest {
	/**
	 * One frame at 60 per second, passed when a test calls world.update directly.
	 */
	static final float FRAME = 1 / 60f;

	@Test
	public void layoutsOfEveryKindArePlacedAheadOfTheClimb() {
		ItemGroup[][] layouts = new PieceLayouts().layouts;
		for (ItemGroup[] row : layouts) {
			// Every layout row holds five groups, and no group is empty.
			assertEquals(5, row.length);
			for (ItemGroup group : row) assertFalse(group.list.items.isEmpty());
		}
		// Row 17's groups 0 and 2 are compared as sets of "column,height" strings built by cells.
		Set<String> column = cells(layouts[17][0]), crosses = cells(layouts[17][2]);
		for (int y = 1; y <= 11; y++) assertTrue(column.contains("3," + y)); // one unbroken column
		assertTrue(crosses.containsAll(Set.of("3,1", "3,3", "3,4", "10,6", "10,8", "10,9"))); // two like crosses
		GameWorld world = play(GameDriver.prefs().edit()).world;
		Set<String> seen = new TreeSet<>();
		for (int i = 0; i < 180 * 60; i++) {
			world.player.velocity.y = 15; // climbs 2700 in three minutes
			world.update(FRAME, 0);
			// Each frame must leave spawnCursor more than 10 above the player, so placing never
			// falls behind the climb.
			assertTrue(world.spawnCursor > world.player.position.y + 10);
			// A spring with particles counts by its effect id; otherwise types 0 and 1 count as
			// low platforms and higher types as high.
			for (Hazard hazard : world.springs) seen.add(hazard.hasParticles ? "effect " + hazard.effectId : hazard.type < 2 ? "low platform" : "high platform");
			if (!world.boomBoxes.isEmpty()) seen.add("mine");
			if (!world.pickups.isEmpty()) seen.add("pickup");
			for (Enemy pickup : world.pickups) assertTrue(pickup.type >= 17); // never a drop's type
			if (!world.aliens.isEmpty()) seen.add("alien");
			if (!world.coins.isEmpty()) seen.add("drop");
		}
		// The TreeSet keeps names sorted, so the expected string is alphabetical; each of the nine
		// kinds must appear at least once in the three minutes.
		assertEquals("[alien, drop, effect 13, effect 14, effect 15, high platform, low platform, mine, pickup]",
				seen.toString());
	}

	@Test
	public void platformsAndDropsScoreAndOnlyBeatenRecordsAreSaved() {
		// A saved best height of 5000 lies above this run, so that record must survive game over.
		PlayScreen play = play(GameDriver.prefs().edit().putInt("alturaMax", 5000));
		GameDriver<MainActivity> phone = driver;
		phone.seconds(4); // past the opening jump
		GameWorld world = empty(play.world);
		int score = world.score;
		float drops = play.dropletsCollected;
		Blob blob = world.player;
		blob.charging = false; // no launch from a pickup caught on the way up
		blob.position.set(5, 50);
		blob.velocity.set(0, -5);
		// A high platform just under the falling blob; landing on it scores one point and sets
		// velocity.y to about 14.3.
		world.springs.add(new Hazard(0, 5, 49.3f, false, 2, 0)); // a high platform
		world.update(FRAME, 0);
		assertEquals(score + 1, world.score);
		assertEquals(14.3f, blob.velocity.y, 0.01f);

		blob.charge = 0;
		world.coins.add(new Explosion(blob.position.x, blob.position.y, 3)); // worth 1, 3 points
		world.update(FRAME, 0);
		// doubleDrops is a static setting, so it is switched back off at once for the tests after
		// this one.
		GameSettings.doubleDrops = true;
		world.coins.add(new Explosion(blob.position.x, blob.position.y, 3));
		world.update(FRAME, 0);
		GameSettings.doubleDrops = false;
		// Worked through: the first drop adds 1 and the doubled one 2, so 3 collected and charge
		// 3, while points stay 3 each, so 1 from the platform plus 3 plus 3 gives score plus 7.
		assertEquals(drops + 3, play.dropletsCollected, 0.001f);
		assertEquals(3, blob.charge, 0.001f);
		assertEquals(score + 7, world.score);

		// 21 below the highest point counts as falling off; 1.5 seconds of frames reach game over.
		blob.position.y = world.maxHeight - 21; // falls off
		phone.seconds(1.5f);
		assertTrue(phone.screen() instanceof GameOverScreen);
		SharedPreferences prefs = GameDriver.prefs();
		// The preset 5000 beats this run and stays, while drops and score, not preset here, are
		// written from the run.
		assertEquals(5000, prefs.getInt("alturaMax", 0));
		assertEquals((int) play.dropletsCollected, prefs.getInt("dropletsMax", 0));
		assertEquals(world.score, prefs.getInt("pontuacaoMax", 0));
	}

	@Test
	public void theGaugeDrainsWhileHeldAndShakesWhenEmpty() {
		// With double_capacity saved, the gauge holds 200 and starts at 180.
		PlayScreen play = play(GameDriver.prefs().edit().putBoolean("double_capacity", true));
		Blob blob = play.world.player;
		assertEquals(200, blob.maxCharge, 0);
		assertEquals(180, blob.charge, 0);
		driver.seconds(4);
		empty(play.world);
		blob.charge = 10;
		// Boost drains 7 a step, so 17 frames are enough for a charge of 10 to reach zero.
		driver.press(160, 200).frames(17);
		assertEquals(0, blob.charge, 0); // 10, 3, then empty
		int effects = play.effects.effects.size();
		// 36 more frames, six tenths of a second, while still held, give the empty gauge room to
		// shake at least four times.
		driver.frames(36);
		assertFalse(blob.charging);
		assertTrue(play.effects.effects.size() >= effects + 4); // the empty gauge shakes each tenth
		assertEquals(1, play.batch.getColor().a, 0); // the fading needle leaves the rest of the HUD opaque
		driver.release(160, 200);

		// A charge 0.1 short of full plus a drop worth 1 must stop at maxCharge, not pass it.
		blob.charge = blob.maxCharge - 0.1f;
		play.world.coins.add(0, new Explosion(blob.position.x, blob.position.y, 3));
		play.world.update(FRAME, 0);
		assertEquals(blob.maxCharge, blob.charge, 0);
	}

	@Test
	public void stockRunningOutSwitchesItsToggleOffAndOpensTheShop() {
		// One armour with its toggle on, and no rockets with that toggle on too.
		PlayScreen play = play(GameDriver.prefs().edit().putInt("nrArmadura", 1).putBoolean("ArmaduraActivo", true)
				.putInt("nrEmergencyRocket", 0).putBoolean("EmergencyRocketActivo", true));
		driver.seconds(4);
		GameWorld world = empty(play.world);
		// An alien placed on the blob hits on the next frame.
		world.aliens.add(new Projectile(world.player.position.x, world.player.position.y)); // an alien
		driver.frames(1);
		assertNotEquals(2, world.player.state); // the armour took the hit
		// Spending the last armour saves the count as 0 and its toggle as off.
		assertEquals(0, GameDriver.prefs().getInt("nrArmadura", -1));
		assertFalse(GameDriver.prefs().getBoolean("ArmaduraActivo", true));
		driver.frames(20);
		assertTrue(((Sprite) play.armourDigits.sprites.get(0)).getScaleX() > 1); // the count pulses

		// The rocket toggle with no stock opens the shop on tab 0, and the toggle is saved off.
		driver.tap("EmergencyToggleButton");
		assertEquals(0, ((ShopScreen) driver.screen()).selectedTab); // the rocket tab
		assertFalse(GameDriver.prefs().getBoolean("EmergencyRocketActivo", true));
	}

	/**
	 * Set by play and used by the steps after it in the same test.
	 */
	static GameDriver<MainActivity> driver;

	/** The play screen just after the main menu's Play, in its countdown. */
	static PlayScreen play(SharedPreferences.Editor settings) {
		// The screen is captured right after the tap, still in its countdown.
		driver = PlayRunTest.start(settings).tap("PlayButton");
		return (PlayScreen) driver.screen();
	}

	/** A layout's cells as "column,height". */
	static Set<String> cells(ItemGroup group) {
		Set<String> cells = new TreeSet<>();
		for (PatternCell cell : group.list.items) cells.add(cell.column + "," + cell.heightOffset);
		return cells;
	}

	/** The world with nothing placed in it and no more placing, the blob riding nothing. */
	static GameWorld empty(GameWorld world) {
		// paused stops any further placing; the overlay fields are cleared so nothing is drawn
		// over the blob.
		world.paused = true;
		world.player.overlayRegion = null;
		world.player.overlayAnimation = null;
		world.springs.clear();
		world.boomBoxes.clear();
		world.aliens.clear();
		world.coins.clear();
		world.pickups.clear();
		return world;
	}
}
