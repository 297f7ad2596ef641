package com.evtario.game;

import com.evtario.atlas.SpriteFactory;
import com.evtario.atlas.TextSpriteGroup;

/**
 * Shop helpers: digit sprites and social rewards that are saved to settings.
 */
public final class ShopUtils {

	/**
	 * Only coin types 1 and 2 fill the group; any other value leaves it unchanged.
	 */
	public static final void populateDigits(TextSpriteGroup group, int coinType) {
		if (1 == coinType) {
			group.addRegion("0", Assets.numberDigit0);
			group.addRegion("1", Assets.numberDigit1);
			group.addRegion("2", Assets.numberDigit2);
			group.addRegion("3", Assets.numberDigit3);
			group.addRegion("4", Assets.numberDigit4);
			group.addRegion("5", Assets.numberDigit5); 
			group.addRegion("6", Assets.numberDigit6);
			group.addRegion("7", Assets.numberDigit7);
			group.addRegion("8", Assets.numberDigit8);
			group.addRegion("9", Assets.numberDigit9);
		} else if (2 == coinType) {
			group.addRegion("0", Assets.numberDigitAlt0);
			group.addRegion("1", Assets.numberDigitAlt1);
			group.addRegion("2", Assets.numberDigitAlt2);
			group.addRegion("3", Assets.numberDigitAlt3);
			group.addRegion("4", Assets.numberDigitAlt4);
			group.addRegion("5", Assets.numberDigitAlt5); 
			group.addRegion("6", Assets.numberDigitAlt6);
			group.addRegion("7", Assets.numberDigitAlt7);
			group.addRegion("8", Assets.numberDigitAlt8);
			group.addRegion("9", Assets.numberDigitAlt9);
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
				game.platform.rateApp(SpriteFactory.baseName);
				Assets.playSound(Assets.clickSound);
				game.platform.trackPageView("/More_Rate_Shop");

	}

	public static final void googlePlusShop(Game game) {
		// Unlike the rating reward, these rewards have no guard: each call adds 3 more and saves
		// again.
		GameSettings.sharedGooglePlus = true;
		GameSettings.rocketCount += 3;
		GameSettings.save();
		game.platform.shareOnGooglePlus();
		Assets.playSound(Assets.clickSound);
		game.platform.trackPageView("/AddGooglePlus_Shop");

	}

	public static final void facebookShop(Game game) {
		GameSettings.likedFacebook = true;
		GameSettings.armorCount += 3;
		GameSettings.save();
		game.platform.likeOnFacebook();
		Assets.playSound(Assets.clickSound);
		game.platform.trackPageView("/Like_FaceBook_Shop");

	}

}
