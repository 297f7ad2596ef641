/*
 * Its a() runs Assets.loadGameAssets for the screen's game, the first load step that SplashScreen
 * chains.
 */
package com.evtario.game;

final class PlayIntroAction implements a.a.m {
	final SplashScreen screen;

	PlayIntroAction(SplashScreen splashScreen) {
		this.screen = splashScreen;
	}

	@Override
	public void a() {
		Assets.loadGameAssets(screen.game);
	}
}
