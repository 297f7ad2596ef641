/*
 * Pause-screen button that flips the sound setting and saves it. It then refreshes the toggles and
 * music playback, plays the click and logs the new state as a page view.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class PauseSoundButton extends SpriteItem {

    final PauseScreen owner;

    PauseSoundButton(PauseScreen owner, Sprite sprite, Game game) {
        super(sprite, false, game);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        GameSettings.soundEnabled = !GameSettings.soundEnabled;
        GameSettings.save();
        owner.refreshToggles();
        PauseScreen.updateMusicState();

        // Unlike the other buttons, this one plays the click only after the setting has changed.
        Assets.playSound(Assets.clickSound);
        if (GameSettings.soundEnabled) {
            action.tracker.trackPageView("/SOM_ON");
        } else {
            action.tracker.trackPageView("/SOM_OFF");
        }
    }

}
