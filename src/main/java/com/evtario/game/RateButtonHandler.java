/*
 * Rate item for the game over screen: a tap opens the first outstanding step in the order rate,
 * like, share, then disables and hides the item.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class RateButtonHandler extends SpriteItem {
	
	final GameOverScreen screen;

	RateButtonHandler(GameOverScreen screenController_, Sprite sprite_, Game game_){
		
		super(sprite_, true, game_);

		this.screen = screenController_;		
	}

	@Override
	public final void onClick(){

		if(!GameSettings.rateAppPressed){
			ShopUtils.rateAppShop(action);
		}else if(!GameSettings.likedFacebook){
			 // If already rated, then 'like to facebook'
			ShopUtils.facebookShop(action);
		}else{
			ShopUtils.googlePlusShop(action);
		}
		// Hide / disable
		enabled = false;
		// Both flags false is the state GameOverScreen.render() checks to draw the button faded.
		visible = false;
	}
}
