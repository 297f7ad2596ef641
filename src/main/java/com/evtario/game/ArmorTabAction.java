/*
 * Armor tab button on ShopScreen. A click plays the click sound and sets selectedTab to 1. It
 * calls refreshTabs before updateButtons so flagged buttons stay hidden, then reports a page view.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class ArmorTabAction extends SpriteItem {
  final ShopScreen screen;

  ArmorTabAction(ShopScreen shop, Sprite sprite, Game game) {
    super(sprite, true, game);
    this.screen = shop;
  }

  @Override
  public final void onClick() {
    Assets.playSound(Assets.clickSound);
    screen.selectedTab = 1;
    screen.refreshTabs();
    this.screen.updateButtons();
    
    //Tracker Separate Armor
    action.tracker.trackPageView("/SepArmor");
  }
}
