/*
 * Its a() runs Assets.loadItemAssets for the screen's game, the second load step in SplashScreen.
 */
package com.evtario.game;

final class ShowLogoAction implements a.a.m {
	final SplashScreen screen;

	ShowLogoAction(SplashScreen splashScreen) {
		this.screen = splashScreen;
	}

	@Override
	public void a() {
		Assets.loadItemAssets(screen.game);
	}
}
