/*
 * Rate button on the main menu. A click plays the click sound, hides the button, explodes it in
 * blue, opens the app-store rating and logs a page view.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class RateButton extends SpriteItem {

    final SessionState owner;

    RateButton(SessionState owner, Sprite sprite, Game game) {
        super(sprite, false, game);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        Assets.playSound(Assets.clickSound);
        // The explosion is placed from this sprite's bounds, which stay set although the item is
        // hidden first.
        owner.rateItem.visible = false;

        owner.spawnBlueExplosion();

        ShopUtils.rateAppShop(action);
        action.tracker.trackPageView("/More_Rate");
    }

}
