/*
 * Main-menu options button that shows or hides the sound, help, shop and music items together by
 * flipping each item's visible flag.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class SessionOptionsButton extends SpriteItem {

    final SessionState owner;

    SessionOptionsButton(SessionState owner, Sprite sprite, Game game) {
        super(sprite, true, game);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        Assets.playSound(Assets.clickSound);
        owner.soundItem.visible = !owner.soundItem.visible;
        owner.helpItem.visible = !owner.helpItem.visible;
        owner.shopItem.visible = !owner.shopItem.visible;
        owner.musicItem.visible = !owner.musicItem.visible;
        // refreshToggles then recomputes musicItem.visible from soundItem.visible and the sound
        // setting, overriding the flip just made on musicItem.
        owner.refreshToggles();
    }

}
