/*
 * Rate button on ShopScreen. A click passes the item's inherited action field to
 * ShopUtils.rateAppShop, then reports a page view through its tracker.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class RateAction extends SpriteItem {
  final ShopScreen screen;

  RateAction(ShopScreen shop, Sprite sprite, Game game) {
    super(sprite, true, game);
    this.screen = shop;
  }

  @Override
  public final void onClick() {
    ShopUtils.rateAppShop(this.action);
    
    //Tracker Rate
    action.tracker.trackPageView("/Rate");
  }
}
