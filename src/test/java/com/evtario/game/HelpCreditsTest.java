/*
 * Drives MainActivity with GameDriver under Robolectric to open the help and credits screens from
 * the main menu and leave them again. The help test checks page stepping, the Prev button's
 * visibility and the tracked pages. Both tests check that the banner is hidden while either screen
 * shows and is visible again on the menu. openHelp goes through the session options, so each help
 * visit starts from the menu.
 */
package com.evtario.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Screen;
import com.evtario.jbj.android.GameDriver;
import com.evtario.jbj.android.MainActivity;

/** The help and credits screens, opened from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class HelpCreditsTest {
	@Test
	public void helpStepsItsSixPagesAndNextCloseAndBackReturnToTheMenu() {
		// A 480 by 720 screen; three seconds of frames let the main menu come up before it is kept
		// as the screen to return to.
		GameDriver<MainActivity> phone = GameDriver.start(MainActivity.class, 480, 720).seconds(3);
		Screen menu = phone.screen();
		List<String> pages = phone.activity.tracker.pages;
		// Cleared so the page checks below see only pages tracked during this test.
		pages.clear();
		HelpScreen help = openHelp(phone);
		assertTrue(pages.contains("/Help"));
		assertEquals(View.GONE, phone.activity.adView.getVisibility());
		// Help opens on page 0, where Prev is hidden.
		assertFalse(phone.control("PrevPageButton").visible);
		// Five Next taps step through pages 1 to 5, the last of six.
		for (int page = 1; page <= 5; page++) {
			phone.tap("NextPageButton");
			assertEquals(page, help.helpPage);
			assertTrue(phone.control("PrevPageButton").visible);
		}
		phone.tap("PrevPageButton").tap("PrevPageButton");
		assertEquals(3, help.helpPage);
		// From page 3, two Next taps reach 5 and the third goes past the last page, which closes
		// help.
		phone.tap("NextPageButton").tap("NextPageButton").tap("NextPageButton");
		assertSame(menu, phone.screen());
		assertEquals(View.VISIBLE, phone.activity.adView.getVisibility());

		help = openHelp(phone);
		phone.tap("NextPageButton").tap("CloseHelpButton");
		assertSame(menu, phone.screen());
		// Leaving by the close button tracks a page of its own.
		assertTrue(pages.contains("/H_sair_1"));

		openHelp(phone);
		phone.key(KeyEvent.KEYCODE_BACK);
		assertSame(menu, phone.screen());
		assertEquals(View.VISIBLE, phone.activity.adView.getVisibility());
	}

	@Test
	public void creditsOpenFromTheTitleAndATapOrBackReturnsToTheMenu() {
		GameDriver<MainActivity> phone = GameDriver.start(MainActivity.class, 480, 720).seconds(3);
		Screen menu = phone.screen();
		phone.tap("TitleCreditsButton");
		assertTrue(phone.screen() instanceof CreditsScreen);
		assertEquals(View.GONE, phone.activity.adView.getVisibility());
		// The credits screen returns on a tap at any point; no button is needed.
		phone.tap(310, 200);
		assertSame(menu, phone.screen());
		assertEquals(View.VISIBLE, phone.activity.adView.getVisibility());
		phone.tap("TitleCreditsButton").key(KeyEvent.KEYCODE_BACK);
		assertSame(menu, phone.screen());
	}

	static HelpScreen openHelp(GameDriver<MainActivity> phone) {
		phone.tap("SessionOptionsButton").tap("SessionHelpButton");
		return (HelpScreen) phone.screen();
	}
}
