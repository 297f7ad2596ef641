/*
 * Pause-screen button that shows or hides the sound, help, shop and music handlers together by
 * flipping each one's visible flag, then refreshes the toggles.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class PauseOptionsButton extends SpriteItem {

    final PauseScreen owner;

    PauseOptionsButton(PauseScreen owner, Sprite sprite, Game game) {
        super(sprite, true, game);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        Assets.playSound(Assets.clickSound);

        // Each flag is flipped on its own, so the four stay in step only if they start with equal
        // values.
        owner.soundHandler.visible = !owner.soundHandler.visible;
        owner.helpHandler.visible = !owner.helpHandler.visible;
        owner.shopHandler.visible = !owner.shopHandler.visible;
        owner.musicHandler.visible = !owner.musicHandler.visible;
        owner.refreshToggles();
    }

}
