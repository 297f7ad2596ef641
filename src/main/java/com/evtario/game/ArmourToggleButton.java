/*
 * Play-screen armour button that either opens the shop on its armor tab when no armor is owned, or
 * flips and saves the armor-active setting and swaps the button image to match; the play screen's
 * toggles are refreshed on both paths.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class ArmourToggleButton extends SpriteItem {
	final PlayScreen owner;

	ArmourToggleButton(PlayScreen owner, Sprite sprite, Game action) {
		super(sprite, true, action);
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		// With zero armor, sounds stop and the shop opens with this play screen as its return
		// target; a simulated tab click selects armor.
		if (GameSettings.armorCount == 0) {
			PlayScreen.stopAllSounds();
			ShopScreen screen = new ShopScreen(this.action, owner);
			action.setScreen(screen);
			screen.armorTabButton.onClick();
		} else {
			// The click sound plays only on this path, not when the shop opens.
			Assets.playSound(Assets.clickSound);
			GameSettings.armorActive = !GameSettings.armorActive;
			if (GameSettings.armorActive) {
				owner.armourButtonSprite.setRegion(Assets.armourButton);
			} else {
				owner.armourButtonSprite.setRegion(Assets.armourButtonOff);
			}
			GameSettings.save();
		}
		owner.refreshToggles();
	}
}
