/*
 * Help-screen close button that returns to the screen which opened help, then tracks a page view
 * whose path ends with the help page index being shown.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class CloseHelpButton extends SpriteItem {
	final HelpScreen owner;
	CloseHelpButton(HelpScreen owner, Sprite sprite, Game action) {
		super(sprite, true, action);
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		owner.returnToPrevious();
        action.tracker.trackPageView("/H_sair_" + Integer.toString(owner.helpPage));
	}
}
