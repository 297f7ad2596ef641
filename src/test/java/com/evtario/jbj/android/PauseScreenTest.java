/*
 * Reaches a run in play through playing() and checks the pause screen: the emergency and armour
 * toggles saving their settings and showing on the resumed run, toggles with no stock opening the
 * shop on their tab, the options group whose help and shop return to the pause, and two presses of
 * Back leaving for the menu. It also holds the helpers shows, field and name used by the other
 * screen tests.
 */
package com.evtario.jbj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.evtario.game.Assets;
import com.evtario.game.GameSettings;
import com.evtario.game.PlayScreen;

/** The pause screen, opened from a run by the pause button or Back. */
@RunWith(RobolectricTestRunner.class)
public class PauseScreenTest {
	@Test
	public void resumesTheSameRunWithTheTogglesSetWhilePaused() {
		GameDriver<MainActivity> phone = playing();
		Screen run = phone.screen();
		phone.tap("PauseButton");
		Screen pause = phone.screen();
		assertEquals("PauseScreen", name(pause));
		assertTrue(phone.activity.tracker.pages.contains("/Pause"));

		// With stock present the emergency toggle turns on, saves the setting, and switches both
		// its button and label sprites.
		phone.tap("PauseEmergencyToggleButton");
		assertTrue(GameSettings.emergencyRocketActive);
		assertTrue(GameDriver.prefs().getBoolean("EmergencyRocketActivo", false));
		assertTrue(shows(field(pause, "emergencyButton"), Assets.emergencyButton));
		assertTrue(shows(field(pause, "emergencyLabel"), Assets.resumeEmergencyLabel));
		// After two taps armour reads inactive with the off sprites; a third tap shows the on
		// button again.
		phone.tap("PauseArmourToggleButton").tap("PauseArmourToggleButton");
		assertFalse(GameSettings.armorActive);
		assertFalse(GameDriver.prefs().getBoolean("ArmaduraActivo", true));
		assertTrue(shows(field(pause, "armourButton"), Assets.armourButtonOff));
		assertTrue(shows(field(pause, "armourLabel"), Assets.resumeArmorInactiveLabel));
		phone.tap("PauseArmourToggleButton");
		assertTrue(shows(field(pause, "armourButton"), Assets.armourButton));

		// Resume returns the same run instance in state 1 with its buttons reflecting the toggles,
		// and a second of play does not leave it.
		phone.tap("ResumeButton");
		assertSame(run, phone.screen());
		assertEquals(1, (int) field(run, "state"));
		assertTrue(shows(((PlayScreen) run).emergencyButtonSprite, Assets.emergencyButton));
		assertTrue(shows(((PlayScreen) run).armourButtonSprite, Assets.armourButton));
		phone.seconds(1);
		assertSame(run, phone.screen());
	}

	@Test
	public void togglesWithNoneInStockOpenTheShopOnThatTabAndBackReturns() {
		// With zero stock each toggle opens the shop instead, the emergency one on tab 0 and the
		// armour one on tab 1.
		GameDriver.prefs().edit().putInt("nrEmergencyRocket", 0).putInt("nrArmadura", 0).commit();
		GameDriver<MainActivity> phone = playing().tap("PauseButton");
		Screen pause = phone.screen();
		phone.tap("PauseEmergencyToggleButton");
		assertEquals("ShopScreen", name(phone.screen()));
		assertEquals(0, (int) field(phone.screen(), "selectedTab"));
		phone.key(KeyEvent.KEYCODE_BACK);
		assertSame(pause, phone.screen());
		phone.tap("PauseArmourToggleButton");
		assertEquals("ShopScreen", name(phone.screen()));
		assertEquals(1, (int) field(phone.screen(), "selectedTab"));
		phone.key(KeyEvent.KEYCODE_BACK);
		assertSame(pause, phone.screen());
		// The trips through the shop must leave both toggles off.
		assertFalse(GameSettings.emergencyRocketActive || GameSettings.armorActive);
	}

	@Test
	public void optionsShowSoundMusicHelpAndShopWhichReturnToThePause() {
		GameDriver<MainActivity> phone = playing().tap("PauseButton");
		Screen pause = phone.screen();
		String[] group = {"PauseSoundButton", "PauseMusicButton", "PauseHelpButton", "PauseShopButton"};
		for (String control : group) assertFalse(phone.control(control).visible);
		phone.tap("PauseOptionsButton");
		for (String control : group) assertTrue(phone.control(control).visible);

		phone.tap("PauseSoundButton");
		assertFalse(GameSettings.soundEnabled);
		assertFalse(GameDriver.prefs().getBoolean("soundEnabled", true));
		// Sound off hides the music toggle, so sound is turned back on before music is tapped.
		assertFalse(phone.control("PauseMusicButton").visible);
		phone.tap("PauseSoundButton").tap("PauseMusicButton");
		assertTrue(GameSettings.soundEnabled);
		assertFalse(GameSettings.musicEnabled);
		assertFalse(GameDriver.prefs().getBoolean("musicEnabled", true));

		phone.tap("PauseHelpButton");
		assertEquals("HelpScreen", name(phone.screen()));
		// Help hides the ad view, and returning to the pause shows it again.
		assertEquals(View.GONE, phone.activity.adView.getVisibility());
		phone.key(KeyEvent.KEYCODE_BACK);
		assertSame(pause, phone.screen());
		assertEquals(View.VISIBLE, phone.activity.adView.getVisibility());
		phone.tap("PauseShopButton");
		assertEquals("ShopScreen", name(phone.screen()));
		phone.key(KeyEvent.KEYCODE_BACK);
		assertSame(pause, phone.screen());

		phone.tap("PauseOptionsButton");
		for (String control : group) assertFalse(phone.control(control).visible);
	}

	@Test
	public void backOpensThePauseAndBackAgainAbandonsTheRunForTheMenu() {
		GameDriver<MainActivity> phone = playing();
		Screen menu = ((PlayScreen) phone.screen()).session;
		phone.key(KeyEvent.KEYCODE_BACK);
		assertEquals("PauseScreen", name(phone.screen()));
		phone.key(KeyEvent.KEYCODE_BACK);
		assertSame(menu, phone.screen());
		// A second of frames confirms the abandoned run does not come back.
		phone.seconds(1);
		assertSame(menu, phone.screen());
	}

	/** From the start to a run in play (state 1), past its get-ready phase. */
	static GameDriver<MainActivity> playing() {
		GameDriver<MainActivity> phone = GameDriver.start(MainActivity.class, 320, 480).seconds(3);
		phone.tap("PlayButton");
		// Waits at most 1200 frames (20 s) for state 1; the assertion after the loop fails if it
		// never comes.
		for (int i = 0; i < 20 * 60 && (int) field(phone.screen(), "state") != 1; i++) phone.frames(1);
		assertEquals(1, (int) field(phone.screen(), "state"));
		return phone;
	}

	static boolean shows(Sprite sprite, TextureRegion region) {
		// Compares the texture and all four UV corners with exact float equality, so two regions
		// of one texture are told apart only by their coordinates.
		return sprite.getTexture() == region.getTexture() && sprite.getU() == region.getU() && sprite.getV() == region.getV()
			&& sprite.getU2() == region.getU2() && sprite.getV2() == region.getV2();
	}

	@SuppressWarnings("unchecked")
	static <V> V field(Object owner, String name) {
		try {
			// getDeclaredField searches only the object's own class, so a field declared in a
			// superclass throws, wrapped as IllegalStateException; the unchecked cast to V fails
			// only where the caller assigns the result.
			java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (V) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	static String name(Object screen) {
		return screen.getClass().getSimpleName();
	}
}
