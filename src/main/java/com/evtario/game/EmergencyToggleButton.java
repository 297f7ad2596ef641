/*
 * Play-screen emergency rocket button that opens the shop's rocket tab when no rockets are owned,
 * or otherwise flips and saves emergencyRocketActive and swaps the button image; the play screen's
 * toggles are refreshed afterwards on both paths.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class EmergencyToggleButton extends SpriteItem {
	final PlayScreen owner;

	EmergencyToggleButton(PlayScreen owner, Sprite sprite, Game action) {
		super(sprite, true, action);
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		// The click sound plays before the branch, so it is heard on both the shop path and the
		// toggle path.
		Assets.playSound(Assets.clickSound);
		if (GameSettings.rocketCount == 0) {
			PlayScreen.stopAllSounds();
			ShopScreen screen = new ShopScreen(this.action, owner);
			action.setScreen(screen);
			screen.rocketTabButton.onClick();
		} else {
			GameSettings.emergencyRocketActive = !GameSettings.emergencyRocketActive;
			if (GameSettings.emergencyRocketActive) {
				owner.emergencyButtonSprite.setRegion(Assets.emergencyButton);
			} else {
				owner.emergencyButtonSprite.setRegion(Assets.emergencyButtonOff);
			}
			GameSettings.save();
		}
		owner.refreshToggles();
	}
}
