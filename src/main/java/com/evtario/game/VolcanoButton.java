/*
 * Volcano item that toggles the rate ball. Showing the ball starts four tweens on the rate sprite
 * and logs a page view; hiding it sets off the blue explosion.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class VolcanoButton extends SpriteItem {

    final SessionState owner;

    VolcanoButton(SessionState owner, Sprite sprite, Game game) {
        super(sprite, true, game);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        Assets.playSound(Assets.clickSound);
        owner.rateItem.visible = !owner.rateItem.visible;

        if (owner.rateItem.visible) {
            // The first target is offset from the volcano by half its size; a volcano at (100, 50)
            // sized 80x120 gives (60, -10).
            a.a.i moveToVolcano = a.a.i.a(owner.rateItem.sprite, 1).a(owner.volcanoSprite.getX() - owner.volcanoSprite.getWidth() / 2, owner.volcanoSprite.getY() - owner.volcanoSprite.getHeight() / 2);
            owner.tweenManager.a(moveToVolcano);
            a.a.i moveToStart = a.a.i.a(owner.rateItem.sprite, 3).a(0.2f, 0.2f);
            owner.tweenManager.a(moveToStart);
            // ballFall's target reads the sprite's position on this line, after the two tweens
            // above have been created.
            a.a.i ballFall = a.a.i.a(owner.rateItem.sprite, 1, 1f).a(owner.rateItem.sprite.getX(), owner.rateItem.sprite.getY());
            owner.tweenManager.a(ballFall);
            a.a.i ballBig = a.a.i.a(owner.rateItem.sprite, 3, 1f).a(1.0f, 1.0f);
            owner.tweenManager.a(ballBig);

            action.tracker.trackPageView("/Carregou Vulcao");
        } else {
            // When the ball is hidden, it bursts at its centre through spawnBlueExplosion.
            owner.spawnBlueExplosion();
        }
    }

}
