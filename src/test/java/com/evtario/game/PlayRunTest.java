/*
 * Tests a run started as a player would, through GameDriver and MainActivity: the banner and
 * interstitial around starting, the tilt tutorial and countdown, steering, boosting and its sound,
 * falling to game over, and what is tracked and saved. Other tests cover the tutorial's last
 * showing, the rocket help, Back and Pause, the stock toggles, the new-record label and the
 * emergency rocket. start presets nrVezesTutorial to 3 so those tests skip the tutorial, and
 * PlayRulesTest reuses it. sounds and interstitial read private fields by reflection.
 */
package com.evtario.game;

import static com.evtario.jbj.android.GameDriver.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

import com.evtario.jbj.android.GameDriver;
import com.evtario.jbj.android.MainActivity;
import com.google.android.gms.ads.h;

/** A run from the main menu's Play, through MainActivity's start: get ready, play, pause, game over. */
@RunWith(RobolectricTestRunner.class)
public class PlayRunTest {
	@Test
	public void playsARunFromPlayToGameOver() throws Exception {
		// A 320 by 480 screen; three seconds let the main menu appear.
		GameDriver<MainActivity> phone = GameDriver.start(MainActivity.class, 320, 480).seconds(3);
		h interstitial = interstitial(phone.activity);
		interstitial.a(); // the ad loaded at start is shown, so only startSession loads the next one
		phone.tap("PlayButton");
		PlayScreen play = (PlayScreen) phone.screen();
		assertEquals(0, play.state);
		assertEquals(View.GONE, phone.activity.adView.getVisibility());
		assertTrue(phone.activity.tracker.pages.contains("/JG_1"));
		// Play posts the load message that MessageHandler handles, after which this check holds
		// again.
		assertTrue(interstitial.a.a());

		// Up to 600 frames, ten seconds, for the tutorial and countdown to end; rocked counts
		// rotated effect sprites that were checked.
		int frames = 0, rocked = 0; // first run: the tilt tutorial, then the countdown
		for (; frames < 600 && play.state == 0; frames++) {
			phone.frames(1);
			for (Object effect : play.effects.effects) { // the phone rocks about its own centre
				Sprite sprite = ((TimedEffect) effect).sprite;
				// Unrotated sprites are skipped, since their box is centred on them anyway.
				if (sprite.getRotation() == 0) continue;
				Rectangle box = sprite.getBoundingRectangle();
				// A rotated sprite's bounding box stays centred on the sprite only when it turns
				// about its own middle.
				assertEquals(sprite.getX() + sprite.getWidth() / 2, box.x + box.width / 2, 0.01f);
				assertEquals(sprite.getY() + sprite.getHeight() / 2, box.y + box.height / 2, 0.01f);
				rocked++;
			}
		}
		assertTrue(rocked > 0);
		assertEquals(1, play.state);
		// On a first run the tutorial counter goes from 0 to 1.
		assertEquals(1, GameSettings.tutorialCount);
		assertEquals(View.VISIBLE, phone.activity.adView.getVisibility());
		assertTrue(play.world.player.velocity.y > 0); // the opening jump
		PlayRulesTest.empty(play.world); // nothing random from here on

		// Eighteen frames are 0.3 seconds, moving the blob 6, enough for the wrap to bring x under
		// 5.
		phone.tilt(-5, 0, 0).frames(18); // the blob runs right at 20 a second and wraps at 10
		assertEquals(20, play.world.player.velocity.x, 0.01);
		assertTrue(play.world.player.position.x < 5);
		phone.tilt(0, 0, 0).frames(20);

		float charge = play.world.player.charge;
		// 29 frames after the press take 35 charge, five drain steps of 7, while boost keeps
		// velocity.y near 22.
		phone.press(160, 200).frames(29); // half a second of boost drains 7 a tenth
		assertEquals(22, play.world.player.velocity.y, 0.5);
		assertEquals(charge - 35, play.world.player.charge, 0.01);
		phone.release(160, 200);
		// At least one sound so far played at a rate above 1.
		assertTrue(sounds().stream().anyMatch(sound -> sound.rate > 1)); // the boost's rising pitch
		for (ShadowSoundPool.Playback sound : sounds()) assertEquals(sound.leftVolume, sound.rightVolume, 0); // centred

		// Up to a minute, in one-second steps, for the blob, left alone, to fall.
		for (int i = 0; i < 60 && phone.screen() == play; i++) phone.seconds(1);
		assertTrue(phone.screen() instanceof GameOverScreen);
		int height = (int) play.world.maxHeight;
		assertEquals(height, play.finalHeight);
		assertEquals(play.world.score, play.finalScore);
		// On a first run the best height equals this run's height, so both numbers in the tracked
		// page name are the same.
		assertTrue(phone.activity.tracker.pages.contains("/GO_" + height + " mx:" + height + "_NTap:1"));
		SharedPreferences prefs = prefs();
		assertEquals(height, prefs.getInt("alturaMax", 0));
		assertEquals(play.world.score, prefs.getInt("pontuacaoMax", -1));
		assertEquals((int) play.dropletsCollected, prefs.getInt("dropletsMax", -1));
		// One fall and one tutorial are counted in settings.
		assertEquals(1, prefs.getInt("nrVezesQueda", 0));
		assertEquals(1, prefs.getInt("nrVezesTutorial", 0));
	}

	@Test
	public void theLastTiltTutorialShowsItsHintsLikeTheFirst() {
		// Two tutorials already counted, so this run's is the third.
		prefs().edit().putInt("nrVezesTutorial", 2).commit();
		PlayScreen play = (PlayScreen) GameDriver.start(MainActivity.class, 320, 480).seconds(3).tap("PlayButton").screen();
		assertEquals(3, GameSettings.tutorialCount);
		assertEquals(8, play.effects.effects.size()); // tilt, left, right, phone and the countdown
	}

	@Test
	public void theRocketHelpShowsAfterThePlateHelpOnceFallenTwice() {
		// mostrouMsgPlate already true and two falls saved are the conditions this test gives for
		// the rocket help.
		GameDriver<MainActivity> phone = start(prefs().edit().putBoolean("mostrouMsgPlate", true).putInt("nrVezesQueda", 2)
				.putInt("alturaMax", 100000));
		PlayScreen play = (PlayScreen) phone.tap("PlayButton").seconds(3).screen();
		PlayRulesTest.empty(play.world);
		// Holding velocity.y at 10 for up to 15 seconds keeps the blob up until state becomes 2.
		for (int i = 0; i < 15 * 60 && play.state != 2; i++) {
			play.world.player.velocity.y = 10; // kept aloft
			phone.frames(1);
		}
		assertEquals(2, play.state);
		// The help marks itself shown in settings.
		assertTrue(prefs().getBoolean("mostrouMsgRocket", false));
	}

	@Test
	public void backLeavesBeforePlayAndPausesDuringIt() {
		GameDriver<MainActivity> phone = start(prefs().edit());
		SessionState menu = (SessionState) phone.screen();
		// Back during the countdown right after Play leaves for the menu.
		phone.tap("PlayButton").key(KeyEvent.KEYCODE_BACK);
		assertSame(menu, phone.screen());

		// Still countdown at 2.5 seconds and playing at 3, which brackets its length.
		PlayScreen play = (PlayScreen) phone.tap("PlayButton").seconds(2.5f).screen();
		assertEquals(0, play.state); // the countdown runs about 3 s
		phone.seconds(0.5f);
		assertEquals(1, play.state);
		phone.tap("PauseButton");
		assertSame(play, ((PauseScreen) phone.screen()).playScreen);
		// Back during play opens the same kind of pause as the Pause button, holding the same play
		// screen.
		phone.tap("ResumeButton").key(KeyEvent.KEYCODE_BACK);
		assertSame(play, ((PauseScreen) phone.screen()).playScreen);
	}

	@Test
	public void togglesSwitchAndSaveAndOpenTheShopWithNoneLeft() {
		// No armour in stock, so its toggle opens the shop instead of switching.
		GameDriver<MainActivity> phone = start(prefs().edit().putInt("nrArmadura", 0));
		PlayScreen play = (PlayScreen) phone.tap("PlayButton").seconds(3).screen();
		// The rocket toggle, with the default stock, switches on and off and saves each change.
		phone.tap("EmergencyToggleButton");
		assertTrue(prefs().getBoolean("EmergencyRocketActivo", false));
		phone.tap("EmergencyToggleButton");
		assertFalse(prefs().getBoolean("EmergencyRocketActivo", true));
		assertSame(play, phone.screen());

		phone.tap("ArmourToggleButton");
		assertEquals(1, ((ShopScreen) phone.screen()).selectedTab); // the armour tab
		// Back from a shop opened during play returns to that same play screen.
		assertSame(play, phone.key(KeyEvent.KEYCODE_BACK).screen());
	}

	@Test
	public void passingTheBestHeightShowsTheNewRecordLabel() {
		// A best height of 10 is passed within a second of play starting below 10.
		GameDriver<MainActivity> phone = start(prefs().edit().putInt("alturaMax", 10));
		PlayScreen play = (PlayScreen) phone.tap("PlayButton").seconds(3).screen();
		assertEquals(1, play.state);
		assertTrue(play.world.player.position.y < 10);
		phone.seconds(1);
		assertTrue(play.effects.effects.contains(play.newRecordEffect)); // the label is shown
		phone.seconds(4);
		// Four seconds later the label is hidden, an explosion effect exists and the shown score
		// has caught up.
		assertFalse(play.newRecordItem.visible); // then bursts
		assertNotNull(play.explosionEffect);
		assertEquals(play.world.score, play.displayedScore);
	}

	@Test
	public void anActiveEmergencyRocketIsSpentWhenFalling() {
		// Only the toggle is set; the stock stays at its default of 3, which the loop condition
		// expects.
		GameDriver<MainActivity> phone = start(prefs().edit().putBoolean("EmergencyRocketActivo", true));
		PlayScreen play = (PlayScreen) phone.tap("PlayButton").seconds(3).screen();
		float x = play.emergencyItem.sprite.getX(), y = play.emergencyItem.sprite.getY();
		// Up to a minute of frames until a fall spends a rocket and the count leaves 3.
		for (int i = 0; i < 3600 && GameSettings.rocketCount == 3; i++) phone.frames(1);
		assertEquals(2, prefs().getInt("nrEmergencyRocket", 0));
		assertTrue(play.emergencyAnimated);
		assertEquals(1.7f, play.world.player.launchSpeed, 0); // the rescue launch
		assertTrue(play.world.player.charging);
		// After two seconds the animation has ended and the sprite is back where it was before.
		phone.seconds(2);
		assertFalse(play.emergencyAnimated);
		assertEquals(x, play.emergencyItem.sprite.getX(), 0); // the rocket is back in its own place
		assertEquals(y, play.emergencyItem.sprite.getY(), 0);
	}

	/** Starts the game with the given saved settings and no tilt tutorial; the main menu shows. */
	static GameDriver<MainActivity> start(SharedPreferences.Editor settings) {
		// Three tutorials counted means none is shown; commit writes before GameDriver starts the
		// activity.
		settings.putInt("nrVezesTutorial", 3).commit();
		return GameDriver.start(MainActivity.class, 320, 480).seconds(3);
	}


	/** The sounds played so far, as the phone's SoundPool took them. */
	@SuppressWarnings("unchecked")
	static List<ShadowSoundPool.Playback> sounds() throws ReflectiveOperationException {
		// The sound's private soundPool field holds the platform SoundPool; Shadow.extract gets
		// its Robolectric shadow, whose private playedSounds list records each play with its rate
		// and volumes.
		Field pool = Assets.jactoBlobSound.getClass().getDeclaredField("soundPool");
		pool.setAccessible(true);
		Field played = ShadowSoundPool.class.getDeclaredField("playedSounds");
		played.setAccessible(true);
		return (List<ShadowSoundPool.Playback>) played.get(Shadow.extract(pool.get(Assets.jactoBlobSound)));
	}

	static h interstitial(MainActivity activity) throws ReflectiveOperationException {
		// Read by reflection because the field is not reachable from the test's package.
		Field field = MainActivity.class.getDeclaredField("interstitialAd");
		field.setAccessible(true);
		return (h) field.get(activity);
	}
}
