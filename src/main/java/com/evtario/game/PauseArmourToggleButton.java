/*
 * Pause-screen button with two modes. When armorCount is zero it opens the shop on the armour tab.
 * Otherwise it flips armorActive, swaps the owner's armour button and label images to match, and
 * saves the setting.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class PauseArmourToggleButton extends SpriteItem {

    final PauseScreen owner;

    PauseArmourToggleButton(PauseScreen owner, Sprite sprite, Game game) {
        super(sprite, true, game);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        Assets.playSound(Assets.clickSound);
        // With no armour to switch, the shop opens instead; the armour tab is selected by calling
        // its onClick after setScreen.
        if (GameSettings.armorCount == 0) {
            ShopScreen screen = new ShopScreen(action, owner);
            action.setScreen(screen);
            screen.armorTabButton.onClick();
        } else {
            GameSettings.armorActive = !GameSettings.armorActive;
            if (GameSettings.armorActive) {
                owner.armourButton.setRegion(Assets.armourButton);
                owner.armourLabel.setRegion(Assets.resumeArmorLabel);
            } else {
                owner.armourButton.setRegion(Assets.armourButtonOff);
                owner.armourLabel.setRegion(Assets.resumeArmorInactiveLabel);
            }
            // The setting is saved only in this branch, since the shop path changes nothing.
            GameSettings.save();
        }
    }

}
