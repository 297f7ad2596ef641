/*
 * Emergency rocket button on ShopScreen. A click reports the rocket_25 event, reruns updateButtons
 * to hide buttons whose GameSettings flag is set, plays the click sound and reports a page view.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class Rocket2Action extends SpriteItem {
  final ShopScreen screen;

  Rocket2Action(ShopScreen shop, Sprite sprite, Game game) {
    super(sprite, true, game);
    this.screen = shop;
  }

  @Override
  public final void onClick() {
    
    //Tracker Rocket 25
    action.tracker.trackEvent("rocket_25");
    this.screen.updateButtons();
    Assets.playSound(Assets.clickSound);
    
    //Tracker Rocket 2 Screen
    action.tracker.trackPageView("/Rocket2");
  }
}
