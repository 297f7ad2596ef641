/*
 * Help-screen left arrow that steps helpPage back by one, never below 0, then hides itself on page
 * 0; from 1, a click shows page 0 and hides the arrow.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class PrevPageButton extends SpriteItem {
	final HelpScreen owner;
	PrevPageButton(HelpScreen owner, Sprite sprite, Game action) {
		super(sprite, true, action);
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		if(owner.helpPage > 0) {
			owner.helpPage--;
		}
		owner.refreshLeftButton();
	}
}
