/*
 * Tests the shop reached from the session options: the art and buttons of each of the three tabs,
 * purchases through GoB billing paid or unpaid, remove-ads hiding the banner and its button, and
 * the three reward buttons that grant stock, save a flag, open a link or share and then hide. buy
 * taps a button and checks that a new billing session was made and left finished; finished tests
 * that by trying another purchase. GoB.setPaid is called before the activity starts, and unpay
 * sets all nine products back to unpaid after each test.
 */
package com.evtario.game;

import static com.evtario.jbj.android.GameDriver.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.evtario.atlas.SpriteFactory;
import com.evtario.atlas.SpriteItem;
import com.evtario.jbj.android.GameDriver;
import com.evtario.jbj.android.MainActivity;

import dordedor.billing.GoB;
import dordedor.billing.error.BillingException;

/** The shop: its tabs, Back, the nine purchases through billing, and the three rewards. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreenTest {
	/**
	 * Every shop button; assertTab checks all twelve, so each must be either listed as shown or be
	 * hidden.
	 */
	static final String[] BUTTONS = {"RemoveAdsAction", "Rocket1Action", "Rocket2Action", "Rocket3Action", "GooglePlusAction",
			"Armor1Action", "Armor2Action", "Armor3Action", "FaceAction", "DoubleCapacityAction", "DoubleCollectionAction", "RateAction"};
	/**
	 * The nine product ids MessageHandler's purchase passes to grant methods.
	 */
	static final String[] PRODUCTS = {"armor_10", "armor_25", "armor_55", "rocket_10", "rocket_25", "rocket_55",
			"double_capacity", "double_drop", "remove_ads"};

	@After
	public void unpay() {
		// Without this, paid results set by one test would reach the next.
		for (String product : PRODUCTS) GoB.setPaid(product, false);
	}

	@Test
	public void tabsSwitchButtonsAndArtAndBackReturnsToTheMenu() {
		GameDriver<MainActivity> phone = GameDriver.start(MainActivity.class, 480, 720).seconds(3);
		Screen menu = phone.screen();
		openShop(phone);
		// Tab 0 is the rocket tab; remove-ads shows on every tab while ads are on.
		assertTab(phone, 0, "RemoveAdsAction", "Rocket1Action", "Rocket2Action", "Rocket3Action", "GooglePlusAction");
		phone.tap("ArmorTabAction");
		assertTab(phone, 1, "RemoveAdsAction", "Armor1Action", "Armor2Action", "Armor3Action", "FaceAction");
		phone.tap("GeneralTabAction");
		assertTab(phone, 2, "RemoveAdsAction", "DoubleCapacityAction", "DoubleCollectionAction", "RateAction");
		phone.tap("RocketTabAction");
		assertTab(phone, 0, "RemoveAdsAction", "Rocket1Action", "Rocket2Action", "Rocket3Action", "GooglePlusAction");
		assertEquals(View.VISIBLE, phone.activity.adView.getVisibility());
		phone.key(KeyEvent.KEYCODE_BACK);
		assertSame(menu, phone.screen());
	}

	@Test
	public void unpaidPurchasesChangeNothingAndFinishBilling() {
		GameDriver<MainActivity> phone = GameDriver.start(MainActivity.class, 480, 720).seconds(3);
		openShop(phone);
		// Counts are taken first so the unpaid attempts can be shown to leave them unchanged.
		int armor = GameSettings.armorCount, rockets = GameSettings.rocketCount;
		buy(phone, "RemoveAdsAction", "Rocket1Action", "Rocket2Action", "Rocket3Action");
		phone.tap("ArmorTabAction");
		buy(phone, "Armor1Action", "Armor2Action", "Armor3Action");
		phone.tap("GeneralTabAction");
		buy(phone, "DoubleCapacityAction", "DoubleCollectionAction");
		// A second of frames lets posted work run before settings are read.
		phone.seconds(1);
		assertEquals(armor, GameSettings.armorCount);
		assertEquals(rockets, GameSettings.rocketCount);
		assertEquals(armor, prefs().getInt("nrArmadura", -1));
		assertEquals(rockets, prefs().getInt("nrEmergencyRocket", -1));
		assertFalse(GameSettings.adsRemoved || GameSettings.doubleCapacity || GameSettings.doubleDrops);
		assertFalse(prefs().getBoolean("remove_ads", false) || prefs().getBoolean("double_capacity", false)
				|| prefs().getBoolean("double_drops", false));
		// With nothing bought, the general tab still shows all four of its buttons.
		assertTab(phone, 2, "RemoveAdsAction", "DoubleCapacityAction", "DoubleCollectionAction", "RateAction");
		assertEquals(View.VISIBLE, phone.activity.adView.getVisibility());
	}

	@Test
	public void paidStockAndUpgradesAreAddedSavedAndShown() {
		// Every product pays except remove_ads.
		for (String product : PRODUCTS) GoB.setPaid(product, !product.equals("remove_ads"));
		GameDriver<MainActivity> phone = GameDriver.start(MainActivity.class, 480, 720).seconds(3);
		openShop(phone);
		int rockets = GameSettings.rocketCount;
		// The three packs add 10, 25 and 55; from 3 rockets, for example, the count runs 13, 38,
		// 93.
		int[] adds = {10, 25, 55};
		for (int i = 0; i < 3; i++) {
			buy(phone, "Rocket" + (i + 1) + "Action");
			rockets += adds[i];
			assertEquals(rockets, GameSettings.rocketCount);
			assertEquals(rockets, prefs().getInt("nrEmergencyRocket", -1));
		}
		assertRemovedAds(phone);
		phone.tap("ArmorTabAction");
		int armor = GameSettings.armorCount;
		for (int i = 0; i < 3; i++) {
			buy(phone, "Armor" + (i + 1) + "Action");
			armor += adds[i];
			assertEquals(armor, GameSettings.armorCount);
			assertEquals(armor, prefs().getInt("nrArmadura", -1));
		}
		phone.tap("GeneralTabAction");
		// With both upgrades paid and ads already gone, only RateAction is left on the general
		// tab.
		buy(phone, "DoubleCapacityAction", "DoubleCollectionAction");
		phone.seconds(1);
		assertTrue(prefs().getBoolean("double_capacity", false));
		assertTrue(prefs().getBoolean("double_drops", false));
		assertTab(phone, 2, "RateAction");
		// Checked again so the armour and upgrade purchases are shown not to change rockets.
		assertEquals(rockets, GameSettings.rocketCount);
	}

	@Test
	public void paidRemoveAdsHidesTheBannerAndItsButtonOnEveryTab() {
		// Only remove_ads pays here.
		GoB.setPaid("remove_ads", true);
		GameDriver<MainActivity> phone = GameDriver.start(MainActivity.class, 480, 720).seconds(3);
		Screen menu = phone.screen();
		openShop(phone);
		int armor = GameSettings.armorCount, rockets = GameSettings.rocketCount;
		buy(phone, "RemoveAdsAction");
		phone.seconds(1);
		assertRemovedAds(phone);
		// With ads removed, RemoveAdsAction hides on every tab.
		assertTab(phone, 0, "Rocket1Action", "Rocket2Action", "Rocket3Action", "GooglePlusAction");
		phone.tap("ArmorTabAction");
		assertTab(phone, 1, "Armor1Action", "Armor2Action", "Armor3Action", "FaceAction");
		assertEquals(armor, GameSettings.armorCount);
		assertEquals(rockets, GameSettings.rocketCount);
		phone.key(KeyEvent.KEYCODE_BACK);
		assertSame(menu, phone.screen());
		// Back on the menu, the banner stays hidden.
		assertEquals(View.GONE, phone.activity.adView.getVisibility());
	}

	@Test
	public void rateLikeAndShareGiveTheirRewardsOpenTheirLinksAndHide() {
		GameDriver<MainActivity> phone = GameDriver.start(MainActivity.class, 480, 720).seconds(3);
		openShop(phone);
		int armor = GameSettings.armorCount, rockets = GameSettings.rocketCount;
		// Share grants 3 rockets, saves btGooglePlus and opens a chooser, and its button then
		// hides.
		phone.tap("GooglePlusAction").seconds(1);
		assertEquals(rockets + 3, prefs().getInt("nrEmergencyRocket", -1));
		assertTrue(prefs().getBoolean("btGooglePlus", false));
		// The chooser's EXTRA_INTENT carries the send intent MessageHandler builds.
		Intent chooser = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(SpriteFactory.shareText + " " + SpriteFactory.webLink, share.getStringExtra(Intent.EXTRA_TEXT));
		assertTab(phone, 0, "RemoveAdsAction", "Rocket1Action", "Rocket2Action", "Rocket3Action");

		phone.tap("ArmorTabAction").tap("FaceAction").seconds(1);
		assertEquals(armor + 3, prefs().getInt("nrArmadura", -1));
		assertTrue(prefs().getBoolean("btLikeFaceBook", false));
		Intent like = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, like.getAction());
		// The view link must contain the encoded share link, as MessageHandler builds it.
		assertTrue(like.getDataString().contains(android.net.Uri.encode(SpriteFactory.facebookShareLink)));
		assertTab(phone, 1, "RemoveAdsAction", "Armor1Action", "Armor2Action", "Armor3Action");

		phone.tap("GeneralTabAction").tap("RateAction").seconds(1);
		// Rate grants 2 of each on top of the earlier rewards, so armour goes from plus 3 to plus
		// 5, and rockets from plus 3 to plus 5.
		assertEquals(armor + 5, prefs().getInt("nrArmadura", -1));
		assertEquals(rockets + 5, prefs().getInt("nrEmergencyRocket", -1));
		assertTrue(prefs().getBoolean("btRatePress", false));
		Intent rate = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(SpriteFactory.rateLink, rate.getDataString());
		assertTab(phone, 2, "RemoveAdsAction", "DoubleCapacityAction", "DoubleCollectionAction");
		// Rewards leave ads on.
		assertFalse(GameSettings.adsRemoved);
	}

	static ShopScreen openShop(GameDriver<MainActivity> phone) {
		// Opened from the session options, like help.
		phone.tap("SessionOptionsButton").tap("SessionShopButton");
		return (ShopScreen) phone.screen();
	}

	/** Taps each purchase button; the purchase runs on the main thread after the frame. */
	static void buy(GameDriver<MainActivity> phone, String... buttons) {
		for (String button : buttons) {
			// Each button must replace activity.billing, since MessageHandler's purchase makes a
			// new session every time.
			GoB before = phone.activity.billing;
			phone.tap(button);
			assertNotSame(button + " asked billing for nothing", before, phone.activity.billing);
			// The new session must then be finished, whether the purchase paid, did not, or was
			// refused.
			assertTrue(button + " left billing open", finished(phone.activity.billing));
		}
	}

	static void assertRemovedAds(GameDriver<MainActivity> phone) {
		assertTrue(GameSettings.adsRemoved);
		assertTrue(prefs().getBoolean("remove_ads", false));
		assertEquals(View.GONE, phone.activity.adView.getVisibility());
		assertFalse(phone.control("RemoveAdsAction").visible);
	}

	/** The shop shows that tab's art and exactly the given buttons. */
	static void assertTab(GameDriver<MainActivity> phone, int tab, String... shown) {
		ShopScreen shop = (ShopScreen) phone.screen();
		assertEquals(tab, shop.selectedTab);
		// Each tab button shows its on art only when its tab is selected; the general tab's on art
		// is shopGeneralButtonOn.
		assertArt(shop.rocketTabButton, tab == 0 ? Assets.rocketOnButton : Assets.rocketOffButton);
		assertArt(shop.armorTabButton, tab == 1 ? Assets.armorOnButton : Assets.armorOffButton);
		assertArt(shop.generalTabButton, tab == 2 ? Assets.shopGeneralButtonOn : Assets.generalOffButton);
		List<String> expected = Arrays.asList(shown);
		// Each of the twelve buttons must be visible exactly when listed; the button name is the
		// failure message.
		for (String button : BUTTONS) assertEquals(button, expected.contains(button), phone.control(button).visible);
	}

	static void assertArt(SpriteItem tab, TextureRegion region) {
		// Art is compared by its U and V texture coordinates, so the same region of the atlas is
		// required.
		assertTrue(tab.sprite.getU() == region.getU() && tab.sprite.getV() == region.getV());
	}

	/** A billing session that was finished refuses another purchase. */
	static boolean finished(GoB billing) {
		try {
			// The callback does nothing; only whether purchase throws matters.
			billing.purchase("none", 0, (id, paid) -> {});
			return false;
		} catch (BillingException e) {
			return true;
		}
	}

}
