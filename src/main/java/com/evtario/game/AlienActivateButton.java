/*
 * Click handler for the alien item. It plays the click sound, then acts on the shared
 * SessionState: if moreGamesItem is still hidden it builds a chained animation ending in
 * AlienScaleSequence, otherwise it calls spawnRedExplosion.
 */
package com.evtario.game;

import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class AlienActivateButton extends SpriteItem {
  final SessionState owner;

  AlienActivateButton(SessionState session, Sprite sprite, Game game) {
    super(sprite, true, game);
    this.owner = session;
  }

  @Override
  public final void onClick() {
    Assets.playSound(Assets.clickSound);
    if (!this.owner.moreGamesItem.visible)
    {
      // The alien's current position is copied into targetX and targetY before anything is moved.
      this.owner.targetX = this.owner.alienSprite.getX();
			this.owner.targetY = this.owner.alienSprite.getY();
			this.owner.alienTween.g_3 = true;
      a.a.d sequence = a.a.d.k();
      a.a.i moveTween = a.a.i.a(this.owner.alienItem.sprite, 1, 0.45f).a(this.owner.alienSprite2.getX(), this.owner.alienSprite2.getY());
      moveTween.m = Quad.INOUT;
      moveTween.n = TweenPaths.catmullRom;
      this.owner.tweenManager.a(moveTween);
      sequence = sequence.a(moveTween);
      // AlienScaleSequence is given this button so that its callback can reach the same
      // SessionState.
      a.a.i scaleCall = a.a.i.a(new AlienScaleSequence(this)).a(0.5f);
      this.owner.tweenManager.a(scaleCall);
      
      // The chained result is stored in owner.timeline, so the session keeps it after onClick
      // returns.
      this.owner.timeline  = sequence.a(scaleCall);
      
      //Tracker Activate Alien
      action.tracker.trackPageView("/ActivouAlien");
      
		}
    else
    {
      this.owner.spawnRedExplosion();
    }
    
  }
}
