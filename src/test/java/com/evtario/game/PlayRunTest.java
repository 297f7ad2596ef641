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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.evtario.jbj.android.GameDriver;
import com.evtario.jbj.android.MainActivity;
import com.google.android.gms.ads.h;

/** A run from the main menu's Play, through MainActivity's start: get ready, play, pause, game over. */
@RunWith(RobolectricTestRunner.class)
public class PlayRunTest {
	@Test
	public void playsARunFromPlayToGameOver() throws Exception {
		GameDriver<MainActivity> phone = GameDriver.start(MainActivity.class, 320, 480).seconds(3);
		h interstitial = interstitial(phone.activity);
		interstitial.a(); // the ad loaded at start is shown, so only startSession loads the next one
		phone.tap("PlayButton");
		PlayScreen play = (PlayScreen) phone.screen();
		assertEquals(0, play.state);
		assertEquals(View.GONE, phone.activity.adView.getVisibility());
		assertTrue(phone.activity.tracker.pages.contains("/JG_1"));
		assertTrue(interstitial.a.a());

		int frames = 0; // first run: the tilt tutorial, then the countdown
		for (; frames < 600 && play.state == 0; frames++) phone.frames(1);
		assertEquals(1, play.state);
		assertEquals(1, GameSettings.tutorialCount);
		assertEquals(View.VISIBLE, phone.activity.adView.getVisibility());
		assertTrue(play.world.player.velocity.y > 0); // the opening jump
		PlayRulesTest.empty(play.world); // nothing random from here on

		phone.tilt(-5, 0, 0).frames(18); // the blob runs right at 20 a second and wraps at 10
		assertEquals(20, play.world.player.velocity.x, 0.01);
		assertTrue(play.world.player.position.x < 5);
		phone.tilt(0, 0, 0).frames(20);

		float charge = play.world.player.charge;
		phone.press(160, 200).frames(29); // half a second of boost drains 7 a tenth
		assertEquals(22, play.world.player.velocity.y, 0.5);
		assertEquals(charge - 35, play.world.player.charge, 0.01);
		phone.release(160, 200);

		for (int i = 0; i < 60 && phone.screen() == play; i++) phone.seconds(1);
		assertTrue(phone.screen() instanceof GameOverScreen);
		int height = (int) play.world.maxHeight;
		assertEquals(height, play.finalHeight);
		assertEquals(play.world.score, play.finalScore);
		assertTrue(phone.activity.tracker.pages.contains("/GO_" + height + " mx:" + height + "_NTap:1"));
		SharedPreferences prefs = prefs();
		assertEquals(height, prefs.getInt("alturaMax", 0));
		assertEquals(play.world.score, prefs.getInt("pontuacaoMax", -1));
		assertEquals((int) play.peakDroplets, prefs.getInt("dropletsMax", -1));
		assertEquals(1, prefs.getInt("nrVezesQueda", 0));
		assertEquals(1, prefs.getInt("nrVezesTutorial", 0));
	}

	@Test
	public void backLeavesBeforePlayAndPausesDuringIt() {
		GameDriver<MainActivity> phone = start(prefs().edit());
		SessionState menu = (SessionState) phone.screen();
		phone.tap("PlayButton").key(KeyEvent.KEYCODE_BACK);
		assertSame(menu, phone.screen());

		PlayScreen play = (PlayScreen) phone.tap("PlayButton").seconds(2.5f).screen();
		assertEquals(0, play.state); // the countdown runs about 3 s
		phone.seconds(0.5f);
		assertEquals(1, play.state);
		phone.tap("PauseButton");
		assertSame(play, ((PauseScreen) phone.screen()).playScreen);
		phone.tap("ResumeButton").key(KeyEvent.KEYCODE_BACK);
		assertSame(play, ((PauseScreen) phone.screen()).playScreen);
	}

	@Test
	public void togglesSwitchAndSaveAndOpenTheShopWithNoneLeft() {
		GameDriver<MainActivity> phone = start(prefs().edit().putInt("nrArmadura", 0));
		PlayScreen play = (PlayScreen) phone.tap("PlayButton").seconds(3).screen();
		phone.tap("EmergencyToggleButton");
		assertTrue(prefs().getBoolean("EmergencyRocketActivo", false));
		phone.tap("EmergencyToggleButton");
		assertFalse(prefs().getBoolean("EmergencyRocketActivo", true));
		assertSame(play, phone.screen());

		phone.tap("ArmourToggleButton");
		assertEquals(1, ((ShopScreen) phone.screen()).selectedTab); // the armour tab
		assertSame(play, phone.key(KeyEvent.KEYCODE_BACK).screen());
	}

	@Test
	public void passingTheBestHeightShowsTheNewRecordLabel() {
		GameDriver<MainActivity> phone = start(prefs().edit().putInt("alturaMax", 10));
		PlayScreen play = (PlayScreen) phone.tap("PlayButton").seconds(3).screen();
		assertEquals(1, play.state);
		assertTrue(play.world.player.position.y < 10);
		phone.seconds(1);
		assertTrue(play.effects.effects.contains(play.introEffect)); // the label is shown
		phone.seconds(4);
		assertFalse(play.newRecordItem.visible); // then bursts
		assertNotNull(play.explosionEffect);
		assertEquals(play.world.score, play.displayedScore);
	}

	@Test
	public void anActiveEmergencyRocketIsSpentWhenFalling() {
		GameDriver<MainActivity> phone = start(prefs().edit().putBoolean("EmergencyRocketActivo", true));
		PlayScreen play = (PlayScreen) phone.tap("PlayButton").seconds(3).screen();
		for (int i = 0; i < 3600 && GameSettings.rocketCount == 3; i++) phone.frames(1);
		assertEquals(2, prefs().getInt("nrEmergencyRocket", 0));
		assertTrue(play.emergencyAnimated);
		assertEquals(1.7f, play.world.player.launchSpeedY, 0); // the rescue launch
		assertTrue(play.world.player.charging);
		phone.seconds(2);
		assertFalse(play.emergencyAnimated);
	}

	/** Starts the game with the given saved settings and no tilt tutorial; the main menu shows. */
	static GameDriver<MainActivity> start(SharedPreferences.Editor settings) {
		settings.putInt("nrVezesTutorial", 3).commit();
		return GameDriver.start(MainActivity.class, 320, 480).seconds(3);
	}


	static h interstitial(MainActivity activity) throws ReflectiveOperationException {
		java.lang.reflect.Field field = MainActivity.class.getDeclaredField("interstitialAd");
		field.setAccessible(true);
		return (h) field.get(activity);
	}
}
