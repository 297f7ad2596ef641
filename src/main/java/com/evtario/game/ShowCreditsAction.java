/*
 * Its a() runs Assets.loadElementAssets for the screen's game, the third load step in
 * SplashScreen.
 */
package com.evtario.game;

final class ShowCreditsAction implements a.a.m {
	final SplashScreen screen;

	ShowCreditsAction(SplashScreen splashScreen) {
		this.screen = splashScreen;
	}

	@Override
	public void a() {
		Assets.loadElementAssets(screen.game);
	}
}
