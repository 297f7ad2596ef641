/*
 * Game-over screen button that flips and saves the music setting, refreshes the screen's toggle
 * images, lets GameOverScreen play or pause music to match, and tracks the new state as an on or
 * off page view.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class MusicToggleButton extends SpriteItem {
	final GameOverScreen owner;
	MusicToggleButton(GameOverScreen owner, Sprite sprite, Game action) {
		super(sprite, false, action);
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		Assets.playSound(Assets.clickSound);
		GameSettings.musicEnabled = !GameSettings.musicEnabled;
		GameSettings.save();
		owner.updateToggles();
		GameOverScreen.updateMusic();
        if(GameSettings.musicEnabled)
            action.tracker.trackPageView("/MUSICA_ON");
        else
            action.tracker.trackPageView("/MUSICA_OFF");
	}
}
