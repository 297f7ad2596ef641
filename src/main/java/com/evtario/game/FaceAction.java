/*
 * Facebook button on ShopScreen. A click passes the item's inherited action field to
 * ShopUtils.facebookShop, then reports a page view through its tracker.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class FaceAction extends SpriteItem {
  final ShopScreen screen;

  FaceAction(ShopScreen shop, Sprite sprite, Game game) {
    super(sprite, true, game);
    this.screen = shop;
  }

  @Override
  public final void onClick() {
    ShopUtils.facebookShop(this.action);
    
    //Tracker Facebook
    action.tracker.trackPageView("/Face");
  }
}
