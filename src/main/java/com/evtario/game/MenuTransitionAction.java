package com.evtario.game;

/**
 * Final step of the splash timeline: it hands control to the game.
 */
final class MenuTransitionAction implements a.a.m {
	final SplashScreen screen;

	MenuTransitionAction(SplashScreen splashScreen) {
		this.screen = splashScreen;
	}

	@Override
	public void a() {
		// Cria uma sessão de jogo e mostra-a
		screen.game.session = new SessionState(screen.game);
		// The session is stored on the game before it is shown, so other code can reach it through
		// game.session.
		screen.game.setScreen(screen.game.session);
	}
}
