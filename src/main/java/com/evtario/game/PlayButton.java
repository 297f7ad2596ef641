/*
 * Main-menu button that plays the click sound and switches the game to a new PlayScreen, passing
 * the menu SessionState as its owner.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class PlayButton extends SpriteItem {

    final SessionState owner;

    PlayButton(SessionState owner, Sprite sprite, Game game) {
        super(sprite, true, game);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        Assets.playSound(Assets.clickSound);
        action.setScreen(new PlayScreen(action, owner));
    }

}
