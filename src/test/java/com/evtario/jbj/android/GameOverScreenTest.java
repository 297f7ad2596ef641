/*
 * Drives MainActivity through runs to the game-over screen and checks what that screen shows and
 * does: digit scores against the run and the saved bests, the retry and Back paths, the one-time
 * reward button, the options group, and when ad requests are posted. Runs end through playUntil,
 * which draws frames, taps away help messages and tilts a blob that keeps bouncing.
 * gameOverAtLevel sets the world's level just before the run ends so the ad rule can be checked.
 * Private fields are read by name through PauseScreenTest's field helper, so renaming a screen
 * field breaks these tests.
 */
package com.evtario.jbj.android;

import static com.evtario.jbj.android.PauseScreenTest.field;
import static com.evtario.jbj.android.PauseScreenTest.name;
import static com.evtario.jbj.android.PauseScreenTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.evtario.atlas.SpriteItem;
import com.evtario.atlas.TextSpriteGroup;
import com.evtario.game.Assets;
import com.evtario.game.GameSettings;
import com.evtario.game.GameWorld;
import com.evtario.game.PlayScreen;

/** The game-over screen, shown when a run ends. */
@RunWith(RobolectricTestRunner.class)
public class GameOverScreenTest {
	@Test
	public void showsThisRunAndTheBestInDigitsAndTracksItsPage() {
		// Seeds the saved bests before the start so the best rows can be checked against known
		// numbers rather than against whatever the run produced.
		GameDriver.prefs().edit().putInt("alturaMax", 4321).putInt("dropletsMax", 765).putInt("pontuacaoMax", 98765).commit();
		GameDriver<MainActivity> phone = started().tap("PlayButton");
		PlayScreen run = (PlayScreen) phone.screen();
		Screen over = gameOver(phone);
		// Each row is read back from its digit sprites, so a failure means the sprites draw
		// another number, not only that a field holds a wrong value.
		assertEquals(run.finalHeight, digits(field(over, "heightScores")));
		assertEquals((int) run.dropletsCollected, digits(field(over, "dropScores")));
		assertEquals(run.finalScore, digits(field(over, "scoreScores")));
		assertEquals(4321, digits(field(over, "heightMaxScores")));
		assertEquals(765, digits(field(over, "dropMaxScores")));
		assertEquals(98765, digits(field(over, "scoreMaxScores")));
		// The tracked page name carries the run's final height and the seeded best height 4321.
		assertTrue(phone.activity.tracker.pages.contains("/GO_" + run.finalHeight + " mx:4321_NTap:0"));
	}

	@Test
	public void retryAndBackStartANewRunThatReturnsToTheMenu() {
		GameDriver<MainActivity> phone = started();
		Screen menu = phone.screen();
		phone.tap("PlayButton");
		Screen first = phone.screen();
		gameOver(phone);
		phone.tap("RetryButtonHandler");
		Screen second = phone.screen();
		assertEquals("PlayScreen", name(second));
		assertNotSame(first, second);
		// Retry builds a new PlayScreen whose session is still the original menu instance, which
		// is what lets a later Back return to it.
		assertSame(menu, ((PlayScreen) second).session);
		gameOver(phone);
		// Back on game over starts a fresh run rather than going to the menu; only the second
		// Back, from that run, reaches the menu.
		phone.key(KeyEvent.KEYCODE_BACK);
		Screen third = phone.screen();
		assertEquals("PlayScreen", name(third));
		assertNotSame(second, third);
		phone.key(KeyEvent.KEYCODE_BACK);
		assertSame(menu, phone.screen());
	}

	@Test
	public void theRateButtonRatesFirstThenHides() {
		GameDriver<MainActivity> phone = started().tap("PlayButton");
		gameOver(phone);
		SpriteItem button = phone.control("RateButtonHandler");
		assertTrue(shows(button.sprite, Assets.shRateGeneralButton));
		// Counts are taken after game over, so the expected +2 is relative to whatever the run
		// left in GameSettings.
		int armour = GameSettings.armorCount, rockets = GameSettings.rocketCount;
		phone.tap("RateButtonHandler");
		assertEquals(armour + 2, GameDriver.prefs().getInt("nrArmadura", 0));
		assertEquals(rockets + 2, GameDriver.prefs().getInt("nrEmergencyRocket", 0));
		assertTrue(GameDriver.prefs().getBoolean("btRatePress", false));
		// The reward tap also starts a view intent on the store page; getNextStartedActivity takes
		// it off the queue.
		Intent link = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("market://details?id=com.evtario.jbj", link.getDataString());
		assertFalse(button.visible);
		Sprite sprite = button.sprite;
		// tap(String) would fail on a hidden control, so the old centre of the hidden button is
		// tapped by coordinates; the counts must stay and no further activity may start.
		phone.tap(sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
		assertEquals(armour + 2, GameSettings.armorCount);
		assertNull(shadowOf(phone.activity).getNextStartedActivity());
	}

	@Test
	public void eachRewardIsGivenOnceInTheOrderRateLikeShare() {
		// With the rating already marked done, the button offers the next reward, shown with the
		// armour sprite.
		GameDriver.prefs().edit().putBoolean("btRatePress", true).commit();
		GameDriver<MainActivity> phone = started().tap("PlayButton");
		gameOver(phone);
		assertTrue(shows(phone.control("RateButtonHandler").sprite, Assets.shArmorGeneralButton));
		int armour = GameSettings.armorCount, rockets = GameSettings.rocketCount;
		phone.tap("RateButtonHandler");
		// This reward gives armour +3 and no rockets, marks its flag, and opens a share page in
		// the browser.
		assertEquals(armour + 3, GameDriver.prefs().getInt("nrArmadura", 0));
		assertEquals(rockets, GameDriver.prefs().getInt("nrEmergencyRocket", 0));
		assertTrue(GameDriver.prefs().getBoolean("btLikeFaceBook", false));
		assertTrue(shadowOf(phone.activity).getNextStartedActivity().getDataString().startsWith("https://www.facebook.com/sharer"));

		// Each retry ends on a new game-over screen whose button reflects the reward taken on the
		// previous one: here the rocket reward, +3 rockets, offered through a chooser.
		gameOver(phone.tap("RetryButtonHandler"));
		assertTrue(shows(phone.control("RateButtonHandler").sprite, Assets.shEmrGeneralButton));
		armour = GameSettings.armorCount;
		rockets = GameSettings.rocketCount;
		phone.tap("RateButtonHandler");
		assertEquals(armour, GameDriver.prefs().getInt("nrArmadura", 0));
		assertEquals(rockets + 3, GameDriver.prefs().getInt("nrEmergencyRocket", 0));
		assertTrue(GameDriver.prefs().getBoolean("btGooglePlus", false));
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(phone.activity).getNextStartedActivity().getAction());

		gameOver(phone.tap("RetryButtonHandler"));
		// With all three rewards taken, no SpriteManager of the screen holds the button, so
		// control returns null; the retry control then draws the play button sprite.
		assertNull(phone.control("RateButtonHandler"));
		assertTrue(shows(phone.control("RetryButtonHandler").sprite, Assets.playButton));
		assertNull(shadowOf(phone.activity).getNextStartedActivity());
	}

	@Test
	public void optionsShowSoundMusicHelpAndShopWhichReturnToGameOver() {
		GameDriver<MainActivity> phone = started().tap("PlayButton");
		Screen over = gameOver(phone);
		String[] group = {"SoundToggleButton", "MusicToggleButton", "HelpButton", "ShopButton"};
		for (String control : group) assertFalse(phone.control(control).visible);
		phone.tap("OptionsToggleButton");
		for (String control : group) assertTrue(phone.control(control).visible);

		// Turning music off and then sound off also hides the music toggle and switches the sound
		// sprite to its off image.
		phone.tap("MusicToggleButton");
		assertFalse(GameDriver.prefs().getBoolean("musicEnabled", true));
		phone.tap("SoundToggleButton");
		assertFalse(GameDriver.prefs().getBoolean("soundEnabled", true));
		assertFalse(phone.control("MusicToggleButton").visible);
		assertTrue(shows(phone.control("SoundToggleButton").sprite, Assets.soundOffButton));

		phone.tap("HelpButton");
		assertEquals("HelpScreen", name(phone.screen()));
		phone.key(KeyEvent.KEYCODE_BACK);
		// Help and shop each return to the same game-over instance, and the ad view is visible
		// again after help.
		assertSame(over, phone.screen());
		assertEquals(View.VISIBLE, phone.activity.adView.getVisibility());
		phone.tap("ShopButton");
		assertEquals("ShopScreen", name(phone.screen()));
		phone.key(KeyEvent.KEYCODE_BACK);
		assertSame(over, phone.screen());
		phone.tap("OptionsToggleButton");
		for (String control : group) assertFalse(phone.control(control).visible);
	}

	@Test
	public void asksForAnInterstitialOrAVideoAdAfterEvenWorldLevelsAboveOne() {
		GameDriver<MainActivity> phone = started().tap("PlayButton");
		List<Integer> asked = recordMessages(phone.activity);
		// Level 2 is the lowest even level above one; exactly one request, with code 28 or 30,
		// must be posted, and the interstitial then shows.
		gameOverAtLevel(phone, 2);
		assertEquals(1, asked.size());
		assertTrue(asked.get(0) == 28 || asked.get(0) == 30);
		assertTrue(phone.activity.interstitialAd.isShown());
	}

	@Test
	public void asksForNoAdAfterOddOrLowLevelsOrOnceAdsAreRemoved() {
		GameDriver<MainActivity> phone = started().tap("PlayButton");
		List<Integer> asked = recordMessages(phone.activity);
		gameOverAtLevel(phone, 1);
		// Levels 1 and 3 must post nothing; level 4 would qualify, but adsRemoved is set first, so
		// no request is expected there either.
		gameOverAtLevel(phone.tap("RetryButtonHandler"), 3);
		GameSettings.adsRemoved = true;
		gameOverAtLevel(phone.tap("RetryButtonHandler"), 4);
		assertTrue(asked.isEmpty());
		assertFalse(phone.activity.interstitialAd.isShown());
	}

	private static GameDriver<MainActivity> started() {
		// Three seconds at 60 frames per second carry the start past the splash and loaders to the
		// menu, as MainActivityTest checks.
		return GameDriver.start(MainActivity.class, 320, 480).seconds(3);
	}

	/** Plays the run shown until the blob falls off and game over shows. */
	static Screen gameOver(GameDriver<MainActivity> phone) {
		// Plays until the screen is no longer PlayScreen, then requires that screen to be the
		// game-over one; any other screen fails here.
		playUntil(phone, () -> !name(phone.screen()).equals("PlayScreen"));
		assertEquals("GameOverScreen", name(phone.screen()));
		return phone.screen();
	}

	/** As gameOver, the run's world standing at the given level as the blob falls. */
	private static void gameOverAtLevel(GameDriver<MainActivity> phone, int level) {
		Screen run = phone.screen();
		// Waits until the run's state field reads 4, then overwrites the world's level so the
		// end-of-run logic sees the chosen level.
		playUntil(phone, () -> (int) field(run, "state") == 4);
		((GameWorld) field(run, "world")).level = level;
		gameOver(phone);
	}

	/** Plays until done, tapping away each help message; a blob still bouncing after 30 s is tilted to one side. */
	private static void playUntil(GameDriver<MainActivity> phone, java.util.function.BooleanSupplier done) {
		// Play is bounded at 7200 frames (120 s); if done never holds, the loop just ends and the
		// caller's assertion fails.
		for (int i = 0; i < 120 * 60 && !done.getAsBoolean(); i++) {
			// At frame 1800 (30 s) one sideways tilt is sent, so a blob that would bounce forever
			// leaves the screen.
			if (i == 30 * 60) phone.tilt(3, 0, 9.8f);
			// In state 2 a tap at the centre (160, 240) dismisses the help message; the tap itself
			// draws two frames.
			if ((int) field(phone.screen(), "state") == 2) phone.tap(160, 240);
			else phone.frames(1);
		}
		// A level reading is sent afterwards so the next run does not start with the sideways tilt
		// still applied.
		phone.tilt(0, 0, 9.8f);
	}

	/** The number shown by a group of digit sprites. */
	private static int digits(TextSpriteGroup group) {
		// Index d holds the region drawn for digit d, so matching a sprite against the array
		// yields its digit.
		TextureRegion[] digit = {Assets.numberDigit0, Assets.number1, Assets.number2, Assets.number3, Assets.number4,
			Assets.number5, Assets.number6, Assets.number7, Assets.number8, Assets.number9};
		StringBuilder shown = new StringBuilder();
		for (Object sprite : group.sprites) {
			for (int d = 0; d < 10; d++) if (shows((Sprite) sprite, digit[d])) shown.append(d);
		}
		// A sprite that matches no region would shorten the number, so the count must equal the
		// sprite count; sprites drawing 4, 3, 2, 1 give 4321.
		assertEquals(group.sprites.size(), shown.length());
		return Integer.parseInt(shown.toString());
	}

	/** The message codes of the ad requests (28, 30) MainActivity posts from now on. */
	private static List<Integer> recordMessages(MainActivity activity) {
		List<Integer> asked = new ArrayList<>();
		Handler handler = activity.handler;
		// Only messages sent through the handler field after this call are seen; earlier
		// references to the old handler bypass the wrapper.
		activity.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Every message is still passed to the old handler, so the ads themselves are
				// still requested and shown.
				if (msg.what == 28 || msg.what == 30) asked.add(msg.what);
				handler.handleMessage(msg);
			}
		};
		return asked;
	}
}
