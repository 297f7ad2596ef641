/*
 * Game-over screen button that plays a click, opens a new shop screen that returns to the
 * game-over screen, and tracks a "/Shop" page view.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class ShopButton extends SpriteItem {
	final GameOverScreen owner;
	ShopButton(GameOverScreen owner, Sprite sprite, Game action) {
		super(sprite, false, action);
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		Assets.playSound(Assets.clickSound);
		action.setScreen(new ShopScreen(action, owner));
        action.tracker.trackPageView("/Shop");
	}
}
