/*
 * Main-menu button that flips the music setting, saves it, updates the sound and music toggles,
 * restarts or pauses background music, and logs the new state as a page view.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class SessionMusicButton extends SpriteItem {

    final SessionState owner;

    SessionMusicButton(SessionState owner, Sprite sprite, Game game) {
        super(sprite, false, game);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        Assets.playSound(Assets.clickSound);
        GameSettings.musicEnabled = !GameSettings.musicEnabled;
        GameSettings.save();
        owner.refreshToggles();
        // Music plays only when sound is also on, so turning music on while sound is off leaves it
        // paused.
        SessionState.updateMusicState();
        if (GameSettings.musicEnabled) {
            action.tracker.trackPageView("/MUSICA_ON");
        } else {
            action.tracker.trackPageView("/MUSICA_OFF");
        }
    }

}
