/*
 * Rocket tab button on ShopScreen. A click plays the click sound and sets selectedTab to 0. It
 * calls refreshTabs before updateButtons so flagged buttons stay hidden, then reports a page view.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class RocketTabAction extends SpriteItem {
  final ShopScreen screen;

  RocketTabAction(ShopScreen shop, Sprite sprite, Game game) {
    super(sprite, true, game);
    this.screen = shop;
  }

  @Override
  public final void onClick() {
    Assets.playSound(Assets.clickSound);
    screen.selectedTab = 0;
    screen.refreshTabs();
    this.screen.updateButtons();
    
    //Tracker Separa Rocket 
    action.tracker.trackPageView("/SepRocket");
  }
}
