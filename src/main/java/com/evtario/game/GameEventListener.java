/*
 * Sound handlers for four ScreenCallbacks events, using the play screen's random generator and its
 * player's electrified and charging flags. onHide and onResume play a fixed or randomly picked
 * sound, then ask the screen for a random spark sound unless the player is electrified or
 * charging. onPause plays one of two UFO sounds and counts a fight. onShow plays the jump sound
 * and sometimes adds a voice clip.
 */
package com.evtario.game;

final class GameEventListener implements ScreenCallbacks {
	final PlayScreen screen;
	GameEventListener(PlayScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onHide() {
		Assets.playSound(Assets.highJumpSound);
		if (!screen.world.player.electrified && !screen.world.player.charging) {
			screen.playRandomSparkSound();
		}
		
	}

	@Override
	public final void onPause() {
		// One roll splits evenly: below 0.5 takes the first branch.
		if (this.screen.random.nextFloat() < 0.5F) {
			Assets.ufoLoseSound1.stop();
			Assets.playSound(Assets.ufoWinSound1);
		} else {
			Assets.ufoLoseSound2.stop();
			Assets.playSound(Assets.ufoLoseSound2);
		}
		// The count rises on every call, whichever sound played, and is not saved here.
		GameSettings.alienFightCount++;

	}

	@Override
	public final void onResume() {
		// One roll picks a drop sound in equal quarters; for example, 0.6 falls in [0.5, 0.75) and
		// plays dropSound3.
		float roll = this.screen.random.nextFloat();
		if (roll < 0.25F) {
			Assets.playSound(Assets.dropSound1);
		} else if (roll < 0.5F) {
			Assets.playSound(Assets.dropSound2);
		} else if (roll < 0.75F) {
			Assets.playSound(Assets.dropSound3);
		} else {
			Assets.playSound(Assets.dropSound4);
		}
		if (!screen.world.player.electrified && !screen.world.player.charging) {
			screen.playRandomSparkSound();
		}

	}

	@Override
	public final void onShow() {
		Assets.playSound(Assets.jumpSound);
		if (!screen.world.player.electrified && !screen.world.player.charging) {
			PlayScreen playScreen = screen;
			if (!playScreen.world.player.electrified && !playScreen.world.player.charging) {
				// sometimes add one of the extra jump sounds
				float roll = playScreen.random.nextFloat();
				// The thresholds are cumulative: 30% of rolls give the first clip and 10% each
				// give the next three, so rolls of 0.6 and above add nothing. Each clip is stopped
				// before it is played again.
				if (roll < 0.3F) {
					Assets.slSound1.stop();
					Assets.playSound(Assets.slSound1);
				} else if (roll < 0.4F) {
					Assets.slSound2.stop();
					Assets.playSound(Assets.slSound2);
				} else if (roll < 0.5F) {
					Assets.slIaiiiiSound.stop();
					Assets.playSound(Assets.slIaiiiiSound);
				} else if (roll < 0.6F) {
					Assets.slRisolongoSound.stop();
					Assets.playSound(Assets.slRisolongoSound);
				}
			}
		}
	}
}
