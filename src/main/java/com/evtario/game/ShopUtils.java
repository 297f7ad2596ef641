/*
 * Static shop helpers. populateDigits fills a TextSpriteGroup with one of two digit sprite sets.
 * Each of the three reward methods updates GameSettings counters, saves them, calls into
 * game.tracker, plays the click sound and logs a page view.
 */
package com.evtario.game;

import com.evtario.atlas.SpriteFactory;
import com.evtario.atlas.TextSpriteGroup;

public final class ShopUtils {

	/**
	 * Only digit styles 1 and 2 fill the group; any other value leaves it unchanged.
	 */
	public static final void populateDigits(TextSpriteGroup group, int digitStyle) {
		if (1 == digitStyle) {
			// Keys are the digits as one-character strings; style 1 takes its zero from
			// numberDigit0.
			group.addRegion("0", Assets.numberDigit0);
			group.addRegion("1", Assets.number1);
			group.addRegion("2", Assets.number2);
			group.addRegion("3", Assets.number3);
			group.addRegion("4", Assets.number4);
			group.addRegion("5", Assets.number5); 
			group.addRegion("6", Assets.number6);
			group.addRegion("7", Assets.number7);
			group.addRegion("8", Assets.number8);
			group.addRegion("9", Assets.number9);
		} else if (2 == digitStyle) {
			group.addRegion("0", Assets.numberAlt0);
			group.addRegion("1", Assets.numberAlt1);
			group.addRegion("2", Assets.numberAlt2);
			group.addRegion("3", Assets.numberAlt3);
			group.addRegion("4", Assets.numberAlt4);
			group.addRegion("5", Assets.numberAlt5); 
			group.addRegion("6", Assets.numberAlt6);
			group.addRegion("7", Assets.numberAlt7);
			group.addRegion("8", Assets.numberAlt8);
			group.addRegion("9", Assets.numberAlt9);
		}
	}

	public static final void rateAppShop(Game game) {
		// Na primeira vez, incrementa a contagem de blindagem e de foguetes
				if(GameSettings.rateAppPressed==false){
					GameSettings.rateAppPressed =true;
					GameSettings.armorCount += 2;
					GameSettings.rocketCount += 2;
					GameSettings.save();	
				}
				game.tracker.rateApp(SpriteFactory.rateLink);
				Assets.playSound(Assets.clickSound);
				game.tracker.trackPageView("/More_Rate_Shop");

	}

	public static final void googlePlusShop(Game game) {
		// The flag is set but not tested here, so every call adds 3 rockets.
		GameSettings.sharedGooglePlus = true;
		GameSettings.rocketCount += 3;
		GameSettings.save();
		game.tracker.shareOnGooglePlus();
		Assets.playSound(Assets.clickSound);
		game.tracker.trackPageView("/AddGooglePlus_Shop");

	}

	public static final void facebookShop(Game game) {
		// Follows the same pattern as googlePlusShop, but the 3 go to armorCount.
		GameSettings.likedFacebook = true;
		GameSettings.armorCount += 3;
		GameSettings.save();
		game.tracker.likeOnFacebook();
		Assets.playSound(Assets.clickSound);
		game.tracker.trackPageView("/Like_FaceBook_Shop");

	}

}
