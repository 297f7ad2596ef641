/*
 * Pause-screen resume button that sets the play screen's emergency and armour button images from
 * the current settings, refreshes its toggles, then switches back to that same play screen
 * instance.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class ResumeButton extends SpriteItem {
	final PauseScreen owner;
	ResumeButton(PauseScreen owner, Sprite sprite, Game action) {
		super(sprite, true, action);
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		Assets.playSound(Assets.clickSound);
		// The settings may have changed on the pause screen or in the shop, so the play screen's
		// images are set again here.
		if (GameSettings.emergencyRocketActive) {
			owner.playScreen.emergencyButtonSprite.setRegion(Assets.emergencyButton);
		} else {
			owner.playScreen.emergencyButtonSprite.setRegion(Assets.emergencyButtonOff);
		}

		if (GameSettings.armorActive) {
			owner.playScreen.armourButtonSprite.setRegion(Assets.armourButton);
		} else {
			owner.playScreen.armourButtonSprite.setRegion(Assets.armourButtonOff);
		}
		// All image updates happen before setScreen, so the play screen already matches the
		// settings when it is shown.
		owner.playScreen.refreshToggles();
		action.setScreen(owner.playScreen);
	}
}
