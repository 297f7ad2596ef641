/*
 * Armor option button on ShopScreen. A click reports the armor_10 event, reruns updateButtons to
 * hide buttons whose GameSettings flag is set, plays the click sound and reports a page view.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class Armor1Action extends SpriteItem {
  final ShopScreen screen;

  Armor1Action(ShopScreen shop, Sprite sprite, Game game) {
    super(sprite, true, game);
    this.screen = shop;
  }

  @Override
  public final void onClick() {
    
    //Tracker Armor 10
    action.tracker.trackEvent("armor_10");
    this.screen.updateButtons();
    Assets.playSound(Assets.clickSound);
    
    //Tracker Armor 1 Screen
    action.tracker.trackPageView("/Armor1");
  }
}
