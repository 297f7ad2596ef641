/*
 * Pause-screen emergency rocket button. With no rockets it opens the shop on its rocket tab, with
 * the pause screen as return target. Otherwise it flips emergencyRocketActive and swaps the button
 * image and the label beside it.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class PauseEmergencyToggleButton extends SpriteItem {
	final PauseScreen owner;
	PauseEmergencyToggleButton(PauseScreen owner, Sprite sprite, Game action) {
		super(sprite, true, action);
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		Assets.playSound(Assets.clickSound);
		if (GameSettings.rocketCount == 0) {
			ShopScreen shopScreen = new ShopScreen(action, owner);
			action.setScreen(shopScreen);
			shopScreen.rocketTabButton.onClick();
		} else {
			GameSettings.emergencyRocketActive = !GameSettings.emergencyRocketActive;
			if (GameSettings.emergencyRocketActive) {
				owner.emergencyButton.setRegion(Assets.emergencyButton);
				owner.emergencyLabel.setRegion(Assets.resumeEmergencyLabel);
			} else {
				owner.emergencyButton.setRegion(Assets.emergencyButtonOff);
				owner.emergencyLabel.setRegion(Assets.resumeEmergencyInactiveLabel);
			}
		}
		// Settings are saved on both paths, including the shop path where no setting changed here.
		GameSettings.save();
	}
}
