/*
 * Main-menu button that plays the click sound, sets off the owner's red explosion on itself, opens
 * the tracker's more-games view and logs a page view.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class MoreGamesButton extends SpriteItem {

    final SessionState owner;

    MoreGamesButton(SessionState owner, Sprite sprite, Game game) {
        super(sprite, false, game);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        Assets.playSound(Assets.clickSound);
        // spawnRedExplosion also hides this button (it is moreGamesItem) and sends the alien
        // towards targetX, targetY.
        owner.spawnRedExplosion();

        action.tracker.showMoreGames();

        action.tracker.trackPageView("/More_more_games");
    }
}
