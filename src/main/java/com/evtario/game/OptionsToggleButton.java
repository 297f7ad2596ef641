/*
 * Game-over screen options button that inverts the visibility of the sound, help, shop and music
 * items and then refreshes the toggle images; each flag is inverted on its own, not set from a
 * shared value.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class OptionsToggleButton extends SpriteItem {
	final GameOverScreen owner;
	OptionsToggleButton(GameOverScreen owner, Sprite sprite, Game action) {
		super(sprite, true, action);
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		Assets.playSound(Assets.clickSound);
		owner.soundHandler.visible = !owner.soundHandler.visible;
		owner.helpHandler.visible = !owner.helpHandler.visible;
		owner.shopHandler.visible = !owner.shopHandler.visible;
		owner.musicHandler.visible = !owner.musicHandler.visible;
		owner.updateToggles();
	}
}
