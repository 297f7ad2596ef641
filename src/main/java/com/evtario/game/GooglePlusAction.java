/*
 * Google Plus button on ShopScreen. A click passes the item's inherited action field to
 * ShopUtils.googlePlusShop, then reports a page view through its tracker.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class GooglePlusAction extends SpriteItem {
  final ShopScreen screen;

  GooglePlusAction(ShopScreen shop, Sprite sprite, Game game) {
    super(sprite, true, game);
    this.screen = shop;
  }

  @Override
  public final void onClick() {
    ShopUtils.googlePlusShop(this.action);
    
    //Tracker Google Plus
    action.tracker.trackPageView("/GPlus");
  }
}
