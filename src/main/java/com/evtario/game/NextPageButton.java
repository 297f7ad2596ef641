/*
 * Help-screen right arrow that moves helpPage forward up to the last index, 5; on page 5 a click
 * closes help instead, so from 4 it moves to 5 and from 5 it returns to the previous screen.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class NextPageButton extends SpriteItem {
	final HelpScreen owner;
	NextPageButton(HelpScreen owner, Sprite sprite, Game action) {
		super(sprite, true, action);
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		if(owner.helpPage < 5) {
			owner.helpPage++;
			owner.refreshLeftButton();
		} else owner.returnToPrevious();
	}
}
