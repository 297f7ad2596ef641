/*
 * Game-over screen button that flips and saves the sound setting, refreshes the toggle images,
 * lets GameOverScreen play or pause music to match, and tracks the new state as an on or off page
 * view.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class SoundToggleButton extends SpriteItem {
	final GameOverScreen owner;
	SoundToggleButton(GameOverScreen owner, Sprite sprite, Game action) {
		super(sprite, false, action);
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		GameSettings.soundEnabled = !GameSettings.soundEnabled;
		GameSettings.save();
		owner.updateToggles();
		GameOverScreen.updateMusic();
		// The click is played only after the flag flips and the music is updated.
		Assets.playSound(Assets.clickSound);
        if(GameSettings.soundEnabled)
            action.tracker.trackPageView("/SOM_ON");
        else
            action.tracker.trackPageView("/SOM_OFF");
	}
}
