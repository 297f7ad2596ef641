/*
 * Retry item whose tap calls GameOverScreen.restartGame(), starting a new PlayScreen with the
 * finished session's menu.
 */
package com.evtario.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evtario.atlas.SpriteItem;

final class RetryButtonHandler extends SpriteItem {

	final GameOverScreen screen;

	RetryButtonHandler(GameOverScreen screenController_, Sprite sprite_, Game game){
		super(sprite_, true, game);
		this.screen = screenController_;
	}
	/**
	 * Restarts the game.
	 */
	@Override
	public final void onClick(){
		screen.restartGame();
	}
}
