/*
 * Root libgdx Game that keeps the callbacks object given to its constructor. On create, it fills
 * SpriteFactory's shared link, text and debug settings, then opens a splash screen as the first
 * screen.
 */
package com.evtario.game;

import com.evtario.atlas.SpriteFactory;
import com.evtario.atlas.GameCallbacks;
import com.evtario.atlas.GameScreen;

public final class Game extends com.badlogic.gdx.Game {

	public GameScreen gameScreen;
	public GameScreen session;
	/**
	 * These are the platform callbacks; ExitInputProcessor calls onInit and onFinish on them when
	 * Back is pressed on the menu.
	 */
	public GameCallbacks tracker;
	
	public Game(GameCallbacks helper) {
		tracker = helper;
	}
	
	@Override
	public void create() {
	    // The SpriteFactory statics are assigned before the first screen is built, so every screen
	    // built after this sees these values.
	    SpriteFactory.rateLink = "market://details?id=com.evtario.jbj";
	    SpriteFactory.rateDialogLink = "market://details?id=com.evtario.jbj";
	    SpriteFactory.moreGamesLink = "market://search?q=pub:Sample Dev House";
	    SpriteFactory.debugEnabled = false;
	    SpriteFactory.version = "0.01C";
	    SpriteFactory.shareSubject = "Cool Game!";
	    SpriteFactory.shareText = "I'm playing Jump Blob Jump on my Android, try it.";
	    SpriteFactory.webLink = "https://market.android.com/details?id=com.evtario.jbj";
	    SpriteFactory.facebookShareLink = "https://market.android.com/details?id=com.evtario.jbj";
		// The splash screen is kept in gameScreen as well as being made the current screen.
		gameScreen = new SplashScreen(this);
		setScreen(gameScreen);
	}
			
	/**
	 * This override does not call super, so the current screen is not sent resize from here.
	 */
	@Override
	public void resize(int width, int height) {
	}

	/**
	 * pause and resume also skip super, so the active screen gets no pause or resume call through
	 * this class.
	 */
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * Without super, the current screen's hide is not called when the app is disposed.
	 */
	@Override
	public void dispose () {
	}
}
