/*
 * Double-collection button on ShopScreen. A click reports the double_drop event, reruns
 * updateButtons to hide buttons whose GameSettings flag is set, plays the click sound and reports
 * a page view.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class DoubleCollectionAction extends SpriteItem {
  final ShopScreen screen;

  DoubleCollectionAction(ShopScreen screen1, Sprite sprite, Game game) {
    super(sprite, true, game);
    this.screen = screen1;
  }

  @Override
  public final void onClick() {
    
    //Tracker Double Collection
    action.tracker.trackEvent("double_drop");
    this.screen.updateButtons();
    Assets.playSound(Assets.clickSound);
    
    //Tracker Double Collection Screen
    action.tracker.trackPageView("/DCol");
  }
}
