/*
 * Main-menu button that flips the sound setting and saves it, then refreshes the toggles and music
 * state. It plays the click and logs the new state as a page view.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class SessionSoundButton extends SpriteItem {

    final SessionState owner;

    SessionSoundButton(SessionState owner, Sprite sprite, Game game) {
        super(sprite, false, game);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        GameSettings.soundEnabled = !GameSettings.soundEnabled;
        GameSettings.save();
        // With sound off, refreshToggles hides the music button and updateMusicState pauses the
        // music, even if music is enabled.
        owner.refreshToggles();
        SessionState.updateMusicState();

        Assets.playSound(Assets.clickSound);
        if (GameSettings.soundEnabled) {
            action.tracker.trackPageView("/SOM_ON");
        } else {
            action.tracker.trackPageView("/SOM_OFF");
        }
    }

}
