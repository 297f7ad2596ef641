package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

/**
 * Button for the alien fight. While the alien is not finished, a click saves the actor's position
 * and starts the activation animation; after that, a click ends the fight.
 */
final class AlienActivateButton extends SpriteItem {
  final SessionState owner;

  AlienActivateButton(SessionState session, Sprite sprite, Game game) {
    super(sprite, true, game);
    this.owner = session;
  }

  @Override
  public final void onClick() {
    Assets.playSound(Assets.clickSound);
    if (!this.owner.alien.finished)
    {
      // The alien actor's position is stored before any tween moves the sprites, so the
      // pre-activation spot stays available.
      this.owner.savedX = this.owner.alienActor.getX();
			this.owner.savedY = this.owner.alienActor.getY();
			this.owner.state.activated = true;
      a.a.d k = a.a.d.k();
      a.a.i as = a.a.i.a(this.owner.mover.sprite, 1, 0.45f).a(this.owner.target.getX(), this.owner.target.getY());
      as.m = a.a.a.a_2.c;
      as.n = a.a.q.b;
      this.owner.tweenManager.a(as);
      k = k.a(as);
      a.a.i tm;
      tm = a.a.i.a(new AlienScaleSequence(this)).a(0.5f);
      this.owner.tweenManager.a(tm);
      
      // The combined sequence is kept on the session so other code can reach it after this click
      // returns.
      this.owner.sequence  = k.a(tm);
      
      //Tracker Activate Alien
      action.tracker.trackScreen("/ActivouAlien");
      
		}
    else
    {
      this.owner.endAlienFight();
    }
    
  }
}
