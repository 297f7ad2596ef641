/*
 * Main-menu title item that plays the click sound and switches the game to a new CreditsScreen
 * owned by the menu session.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class TitleCreditsButton extends SpriteItem {

    final SessionState owner;

    TitleCreditsButton(SessionState owner, Sprite sprite, Game game) {
        super(sprite, true, game);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        Assets.playSound(Assets.clickSound);
        action.setScreen(new CreditsScreen(action, owner));
    }

}
