/*
 * Its a() runs Assets.loadSplashAssets for the screen's game, the fourth load step in
 * SplashScreen.
 */
package com.evtario.game;

final class ShowBackgroundAction implements a.a.m {
	final SplashScreen screen;

	ShowBackgroundAction(SplashScreen splashScreen) {
		this.screen = splashScreen;
	}

	@Override
	public void a() {
		Assets.loadSplashAssets(screen.game);
	}
}
