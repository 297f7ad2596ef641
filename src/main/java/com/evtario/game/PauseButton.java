/*
 * Play-screen pause button that opens a new pause screen holding this play screen, so resume can
 * return to the same instance; all sounds are stopped before the click plays, so the click is not
 * cut off.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class PauseButton extends SpriteItem {
	final PlayScreen owner;
	PauseButton(PlayScreen owner, Sprite sprite, Game action) {
		super(sprite, true, action);
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		PlayScreen.stopAllSounds();
		Assets.playSound(Assets.clickSound);
		action.setScreen(new PauseScreen(action, owner));
	}
}
