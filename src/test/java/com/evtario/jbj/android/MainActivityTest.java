/*
 * Starts MainActivity at three screen widths and checks the way from the splash to the main menu:
 * the sprite set chosen, the entry count saved, the tracked page, the ad view and the wake lock. A
 * second test checks that no AdView sits anywhere in the content view once ads are removed.
 */
package com.evtario.jbj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import com.evtario.atlas.SpriteFactory;
import com.evtario.game.GameSettings;
import com.google.android.gms.ads.AdView;

/** The program's start: splash, loaders, then the main menu, at each sprite set. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void reachesTheMainMenuWithEachSpriteSet() {
		// Widths 256, 512 and 800 map in turn to sprite sets 1, 2 and 3.
		int[] widths = {256, 512, 800};
		for (int set = 1; set <= 3; set++) {
			GameDriver<MainActivity> phone = GameDriver.start(MainActivity.class, widths[set - 1], 480);
			assertEquals("SplashScreen", phone.screen().getClass().getSimpleName());
			phone.seconds(3);
			assertEquals(set, SpriteFactory.textureQuality);
			assertEquals("SessionState", phone.screen().getClass().getSimpleName());
			// Each start in this test adds one entry and the settings persist between loop passes,
			// so the count equals the set number.
			assertEquals(set, GameSettings.entryCount);
			assertEquals(set, GameDriver.prefs().getInt("nrDeEntradas", 0));
			assertTrue(phone.activity.tracker.pages.contains("/Principal_" + set));
			assertEquals(View.VISIBLE, phone.activity.adView.getVisibility());
			assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
			// Pausing releases the wake lock; stop and destroy end each activity before the next
			// start.
			phone.pause();
			assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
			phone.controller.stop().destroy();
		}
	}

	@Test
	public void addsNoAdViewOnceAdsAreRemoved() {
		GameDriver.prefs().edit().putBoolean("remove_ads", true).commit();
		GameDriver<MainActivity> phone = GameDriver.start(MainActivity.class, 480, 720).seconds(3);
		assertEquals("SessionState", phone.screen().getClass().getSimpleName());
		assertNull(phone.activity.adView);
		View content = phone.activity.findViewById(android.R.id.content);
		// The whole content view tree is walked, not only the field, so an AdView attached
		// anywhere fails the test.
		assertFalse(hasAdView(content));
	}

	private static boolean hasAdView(View view) {
		if (view instanceof AdView) return true;
		if (!(view instanceof android.view.ViewGroup)) return false;
		android.view.ViewGroup group = (android.view.ViewGroup) view;
		for (int i = 0; i < group.getChildCount(); i++) {
			if (hasAdView(group.getChildAt(i))) return true;
		}
		return false;
	}

}
