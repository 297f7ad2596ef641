package com.evtario.game;

import com.evtario.atlas.AppConfig;
import com.evtario.atlas.GameCallbacks;
import com.evtario.atlas.GameScreen;

/**
 * Root game object. It holds the screens and the platform callbacks that the input processors
 * reach through.
 */
public final class JumpBlobGame extends com.badlogic.gdx.Game {

	public GameScreen gameScreen;
	public GameScreen optionsScreen;
	public GameCallbacks platformHelper;
	
	public JumpBlobGame(GameCallbacks helper) {
		platformHelper = helper;
	}
	
	@Override
	public void create() {
	    // The AppConfig statics are assigned before the first screen is built, so every screen
	    // built after this sees these values.
	    AppConfig.baseName = "market://details?id=com.evtario.jbj";
	    AppConfig.prefix = "market://details?id=com.evtario.jbj";
	    AppConfig.suffix = "market://search?q=pub:Sample Dev House";
	    AppConfig.debugEnabled = false;
	    AppConfig.tag = "0.01C";
	    AppConfig.title = "Cool Game!";
	    AppConfig.caption = "I'm playing Jump Blob Jump on my Android, try it.";
	    AppConfig.hint = "https://market.android.com/details?id=com.evtario.jbj";
	    AppConfig.label = "https://market.android.com/details?id=com.evtario.jbj";
		gameScreen = new SplashScreen(this);
		setScreen(gameScreen);
	}
			
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose () {
	}
}
