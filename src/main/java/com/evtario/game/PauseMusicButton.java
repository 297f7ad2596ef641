/*
 * Pause-screen button that flips the music setting and saves it. It then redraws the pause
 * screen's toggles, updates music playback through PauseScreen.updateMusicState, and logs the new
 * state as a page view.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class PauseMusicButton extends SpriteItem {

    final PauseScreen owner;

    PauseMusicButton(PauseScreen owner, Sprite sprite, Game game) {
        super(sprite, false, game);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        Assets.playSound(Assets.clickSound);
        // The flipped value is saved at once, before any screen or music update.
        GameSettings.musicEnabled = !GameSettings.musicEnabled;
        GameSettings.save();
        owner.refreshToggles();
        PauseScreen.updateMusicState();
        if (GameSettings.musicEnabled) {
            action.tracker.trackPageView("/MUSICA_ON");
        } else {
            action.tracker.trackPageView("/MUSICA_OFF");
        }
    }

}
