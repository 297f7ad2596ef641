/*
 * Pause-screen button that plays the click sound, switches to a new ShopScreen owned by the pause
 * screen, and logs a "/Shop" page view.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class PauseShopButton extends SpriteItem {

    final PauseScreen owner;

    PauseShopButton(PauseScreen owner, Sprite sprite, Game game) {
        super(sprite, false, game);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        Assets.playSound(Assets.clickSound);

        action.setScreen(new ShopScreen(action, owner));
        action.tracker.trackPageView("/Shop");
    }

}
