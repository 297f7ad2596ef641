/*
 * Remove-ads button on ShopScreen. A click reports the remove_ads event, reruns updateButtons to
 * hide buttons whose GameSettings flag is set, plays the click sound and reports a page view.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class RemoveAdsAction extends SpriteItem {
  final ShopScreen screen;

  RemoveAdsAction(ShopScreen shop, Sprite sprite, Game game) {
    super(sprite, true, game);
    this.screen = shop;
  }

  @Override
  public final void onClick() {
    //Tracker Remove Ads
    action.tracker.trackEvent("remove_ads");
    this.screen.updateButtons();
    Assets.playSound(Assets.clickSound);
    //Tracker Remove Ads Screen
    action.tracker.trackPageView("/BtRemoveAds");
  }
}
