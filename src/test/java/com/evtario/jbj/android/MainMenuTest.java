/*
 * Checks each control of the main menu (SessionState) reached from MainActivity's start: play, the
 * sound and music toggles with their saved settings and music, help, shop and credits, the
 * volcano's rate ball, the alien's sign, and what Back does at various entry counts. Each test
 * builds the menu through menu(), which stores the driver in phone, so the helpers shown, tracked
 * and nextView need menu() to run first.
 */
package com.evtario.jbj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.evtario.atlas.SpriteFactory;
import com.evtario.atlas.SpriteItem;
import com.evtario.game.Assets;
import com.evtario.game.GameSettings;
import com.evtario.game.PlayScreen;
import com.evtario.game.SessionState;

/** The main menu (SessionState): each control from MainActivity's start, and the Back rule. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	private GameDriver<MainActivity> phone;

	@Before
	public void clearPages() {
		// Empties the pages list reached through i.a() so pages left by earlier tests cannot
		// satisfy tracked.
		com.google.android.apps.analytics.i.a().pages.clear();
	}

	private Screen menu() {
		phone = GameDriver.start(MainActivity.class, 320, 480).seconds(3);
		assertTrue(phone.screen() instanceof SessionState);
		return phone.screen();
	}

	private boolean shown(String control) {
		// control returns null for a control not on the screen, so this throws
		// NullPointerException rather than returning false.
		return phone.control(control).visible;
	}

	private boolean tracked(String page) {
		return phone.activity.tracker.pages.contains(page);
	}

	private Intent nextView() {
		// Takes the next started intent off the queue, so each call consumes one and fails if none
		// was started.
		Intent intent = shadowOf(phone.activity).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent;
	}

	@Test
	public void playOpensThePlayScreenThatReturnsToTheMenu() {
		Screen menu = menu();
		assertTrue(tracked("/Principal_1"));
		phone.tap("PlayButton");
		assertTrue(phone.screen() instanceof PlayScreen);
		assertSame(menu, ((PlayScreen) phone.screen()).session);
		// Two extra frames let the screen change that Back causes take effect before the check.
		phone.key(KeyEvent.KEYCODE_BACK).frames(2);
		assertSame(menu, phone.screen());
	}

	@Test
	public void optionsShowSoundAndMusicWhichToggleSaveAndDriveTheMusic() {
		menu();
		assertTrue(Assets.backgroundMusic.isPlaying());
		String[] group = {"SessionSoundButton", "SessionMusicButton", "SessionHelpButton", "SessionShopButton"};
		for (String control : group) assertFalse(shown(control));
		phone.tap("SessionOptionsButton");
		for (String control : group) assertTrue(control, shown(control));

		// Music off clears the setting and its saved value, swaps the sprite, stops the music and
		// tracks the page; the second tap reverses each of these.
		phone.tap("SessionMusicButton");
		assertFalse(GameSettings.musicEnabled);
		assertFalse(GameDriver.prefs().getBoolean("musicEnabled", true));
		assertTrue(PauseScreenTest.shows(phone.control("SessionMusicButton").sprite, Assets.musicOffButton));
		assertFalse(Assets.backgroundMusic.isPlaying());
		assertTrue(tracked("/MUSICA_OFF"));
		phone.tap("SessionMusicButton");
		assertTrue(GameDriver.prefs().getBoolean("musicEnabled", false));
		assertTrue(tracked("/MUSICA_ON"));
		assertTrue(PauseScreenTest.shows(phone.control("SessionMusicButton").sprite, Assets.musicButton));
		assertTrue(Assets.backgroundMusic.isPlaying());

		// Sound off also stops the music and hides the music toggle; since music was turned back
		// on above, sound on restores both.
		phone.tap("SessionSoundButton");
		assertFalse(GameSettings.soundEnabled);
		assertFalse(GameDriver.prefs().getBoolean("soundEnabled", true));
		assertTrue(PauseScreenTest.shows(phone.control("SessionSoundButton").sprite, Assets.soundOffButton));
		assertFalse(Assets.backgroundMusic.isPlaying());
		assertFalse(shown("SessionMusicButton"));
		assertTrue(tracked("/SOM_OFF"));
		phone.tap("SessionSoundButton");
		assertTrue(GameDriver.prefs().getBoolean("soundEnabled", false));
		assertTrue(tracked("/SOM_ON"));
		assertTrue(PauseScreenTest.shows(phone.control("SessionSoundButton").sprite, Assets.mainSoundButton));
		assertTrue(Assets.backgroundMusic.isPlaying());
		assertTrue(shown("SessionMusicButton"));

		phone.tap("SessionOptionsButton");
		for (String control : group) assertFalse(control, shown(control));
	}

	@Test
	public void helpShopAndTitleOpenTheirScreensAndBackReturnsToTheMenu() {
		Screen menu = menu();
		// Each row names the control, the screen it opens and its tracked page, or null where no
		// page is checked.
		String[][] paths = {{"SessionHelpButton", "HelpScreen", "/Help"}, {"SessionShopButton", "ShopScreen", "/Shop"},
				{"TitleCreditsButton", "CreditsScreen", null}};
		for (String[] path : paths) {
			// Only the Title control sits on the menu directly; the others are in the options
			// group, which is opened first.
			if (!path[0].startsWith("Title")) phone.tap("SessionOptionsButton");
			phone.tap(path[0]);
			assertEquals(path[1], phone.screen().getClass().getSimpleName());
			if (path[2] != null) assertTrue(tracked(path[2]));
			phone.key(KeyEvent.KEYCODE_BACK).frames(2);
			// path[1] is the assertion message, so a failure names the row.
			assertSame(path[1], menu, phone.screen());
		}
	}

	@Test
	public void volcanoShowsTheRateBallWhichRewardsTheFirstRatingAndOpensTheMarket() {
		menu();
		assertFalse(shown("RateButton"));
		// The first volcano tap shows the rate ball; after 1.2 s a second tap hides it and leaves
		// a blueExplosion behind.
		phone.tap("VolcanoButton");
		assertTrue(shown("RateButton"));
		assertTrue(tracked("/Carregou Vulcao"));
		phone.seconds(1.2f).tap("VolcanoButton");
		assertFalse(shown("RateButton"));
		assertNotNull(((SessionState) phone.screen()).blueExplosion);

		int armour = GameSettings.armorCount, rockets = GameSettings.rocketCount;
		// Two ratings run, yet the counts stay at +2 after the second, so only the first rating
		// rewards; each still opens the store page and tracks its page.
		for (int rating = 0; rating < 2; rating++) {
			phone.tap("VolcanoButton").seconds(1.2f).tap("RateButton");
			assertFalse(shown("RateButton"));
			assertEquals(armour + 2, GameSettings.armorCount);
			assertEquals(rockets + 2, GameSettings.rocketCount);
			assertTrue(GameDriver.prefs().getBoolean("btRatePress", false));
			assertEquals(armour + 2, GameDriver.prefs().getInt("nrArmadura", 0));
			assertEquals(rockets + 2, GameDriver.prefs().getInt("nrEmergencyRocket", 0));
			assertEquals("market://details?id=com.evtario.jbj", nextView().getDataString());
			assertTrue(tracked("/More_Rate"));
		}
	}

	@Test
	public void alienBringsTheMoreGamesSignWhichOpensThePublishersGames() {
		menu();
		SpriteItem alien = phone.control("AlienActivateButton");
		// A sprite built for the alien's menu spot serves as the home position it must return to.
		Sprite home = SpriteFactory.createSprite(Assets.alien1, "ecr2", "main_alien");
		assertFalse(shown("MoreGamesButton"));
		phone.seconds(1);
		Rectangle box = alien.sprite.getBoundingRectangle();
		phone.press(box.x + box.width / 2, box.y + box.height / 2);
		// The position after the press frame is kept as the alien's away spot.
		float awayX = alien.sprite.getX(), awayY = alien.sprite.getY();
		phone.release(box.x + box.width / 2, box.y + box.height / 2);
		phone.seconds(1.5f);
		// After 1.5 s the sign shows and the alien is back within 0.01 of home.
		assertTrue(shown("MoreGamesButton"));
		assertEquals(home.getX(), alien.sprite.getX(), 0.01f);
		assertEquals(home.getY(), alien.sprite.getY(), 0.01f);
		assertTrue(tracked("/ActivouAlien"));

		phone.tap("MoreGamesButton");
		assertFalse(shown("MoreGamesButton"));
		assertEquals("market://search?q=pub:Sample Dev House", nextView().getDataString());
		assertTrue(tracked("/More_more_games"));
		// Through the tap's two frames and 29 more, the alien sits at its away spot; a second
		// later it has moved by more than 0.5 in x plus y.
		phone.frames(29);
		assertEquals(awayX, alien.sprite.getX(), 0.01f);
		assertEquals(awayY, alien.sprite.getY(), 0.01f);
		phone.seconds(1);
		assertTrue(Math.abs(alien.sprite.getX() - awayX) + Math.abs(alien.sprite.getY() - awayY) > 0.5f);

		// Tapping the alien while the sign shows bursts the sign too, with no link.
		phone.tap("AlienActivateButton").seconds(1.5f);
		assertTrue(shown("MoreGamesButton"));
		phone.tap("AlienActivateButton");
		assertFalse(shown("MoreGamesButton"));
		assertNull(shadowOf(phone.activity).getNextStartedActivity());
	}

	@Test
	public void backAsksForARatingOnTheThirdEntryOnlyElseShowsTheExitAdAndExits() {
		// entries before this start, rated, ads removed -> rate prompt?, exit ad?
		Object[][] cases = {{0, false, false, false, true}, {2, false, false, true, false}, {3, false, false, false, true},
				{2, true, false, false, true}, {2, true, true, false, false}};
		for (Object[] c : cases) {
			// clear() resets all saved settings each case, so only these three keys differ between
			// cases.
			GameDriver.prefs().edit().clear().putInt("nrDeEntradas", (Integer) c[0]).putBoolean("btRatePress", (Boolean) c[1])
					.putBoolean("remove_ads", (Boolean) c[2]).commit();
			ShadowAlertDialog.reset();
			menu();
			phone.key(KeyEvent.KEYCODE_BACK);
			AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
			boolean asked = (Boolean) c[3];
			// Only the case with two earlier entries and no rating, whose start makes the third
			// entry, shows the prompt; the exit ad shows in the other cases unless ads are
			// removed.
			assertEquals(asked, prompt != null && prompt.isShowing());
			assertEquals(!asked, phone.activity.isFinishing());
			assertEquals(c[4], phone.activity.interstitialAd.isShown());
			// A prompted activity is still live, so the test ends it; finishing ones are already
			// paused and destroyed by GameDriver's idle.
			if (asked) phone.pause().controller.stop().destroy();
		}
	}
}
