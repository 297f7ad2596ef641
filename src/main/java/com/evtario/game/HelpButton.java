/*
 * Game-over screen button that plays a click, opens a new help screen that returns to the
 * game-over screen when closed, and tracks a "/Help" page view; HelpScreen's constructor also
 * tracks "/Help", so one click records it twice.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class HelpButton extends SpriteItem {
	final GameOverScreen owner;
	HelpButton(GameOverScreen owner, Sprite sprite, Game action) {
		super(sprite, false, action);
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		Assets.playSound(Assets.clickSound);
		action.setScreen(new HelpScreen(action, owner));
        action.tracker.trackPageView("/Help");
	}
}
