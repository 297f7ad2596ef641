/*
 * Shows a static credits page: a full-screen background, a title, six text sprites and a by-line,
 * all built once in the constructor and redrawn every frame by render(). A touch hands the Game
 * controller back the screen given at construction. show() installs an OptionsInputProcessor,
 * keeps the back key for the app and turns the analytics tracker off, and dispose() frees this
 * screen's own SpriteBatch.
 */
package com.evtario.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evtario.atlas.GameScreen;
import com.evtario.atlas.SpriteFactory;
import com.evtario.atlas.SpriteManager;

/**
 * Class CreditsScreen.
 *
 */
public final class CreditsScreen implements GameScreen {

	// Private members.
    private int         frameCounter = 0;
    private GL20        gl           = Gdx.gl;
    /**
     * A 320 by 480 view; the constructor centres it at (160, 240), so world coordinates run from
     * (0, 0) to (320, 480), the same box the background is sized to fill.
     */
    private OrthographicCamera camera = new OrthographicCamera(320, 480);
    private SpriteBatch creditsBatch ;

    // Add as scene controller.
    Game game;

    /**
     * Screen restored on touch; this class stores it but never disposes it.
     */
    private GameScreen previousScreen;

    // Screen elements...
    private Sprite background;
	private Sprite splashTitle;
	private Sprite splashText1;
	private Sprite splashText2;
	private Sprite splashText3;
	private Sprite splashText4;
	private Sprite splashText5;
	private Sprite splashText6;
	private Sprite splashByInvasion;

	private SpriteManager inputAdapter;
	private OptionsInputProcessor inputProcessor;

    public CreditsScreen(Game gameController, GameScreen previousScreen) {

    	camera.position.set(160, 240, 0.0f);

    	creditsBatch = new SpriteBatch();

    	this.game = gameController;
    	this.previousScreen = previousScreen;

    	background = new Sprite(Assets.backgroundRegion1);
    	background.setPosition(0, 0);
    	// Scale the sprite.
    	background.setSize(320, 480);

    	// Load screen elements...
    	splashTitle = SpriteFactory.createSprite(Assets.splashTitle, "ecr17", "crdtitulo");
    	// The constructor never positions these sprites, so where they appear depends on what
    	// SpriteFactory.createSprite sets up from the "ecr17" group key and each item key.
    	splashText1 = SpriteFactory.createSprite(Assets.splashText1, "ecr17", "text1");
    	splashText2 = SpriteFactory.createSprite(Assets.splashText2, "ecr17", "text2");
    	splashText3 = SpriteFactory.createSprite(Assets.splashText3, "ecr17", "text3");
    	splashText4 = SpriteFactory.createSprite(Assets.splashText4, "ecr17", "text4");
    	splashText5 = SpriteFactory.createSprite(Assets.splashText5, "ecr17", "text5");
    	splashText6 = SpriteFactory.createSprite(Assets.splashText6, "ecr17", "text6");

    	splashByInvasion = SpriteFactory.createSprite(Assets.splashCredits, "ecr17", "crdbyEvtaRio");

        // Track screen in analytics.
        game.tracker.trackPageView("/Help");

    }

    public final void returnToPrevious() {
        game.setScreen(
                		previousScreen
                	  );
    }

	@Override
	public final void dispose() {
        creditsBatch.dispose();

	}

	@Override
	public final void hide() {
		// Nothing to do.

	}

	@Override
	public final void pause() {
		// Nothing to do.

	}


	@Override
	public final void render(float arg0) {
        //Update.
        if(Gdx.input.justTouched()){
        	returnToPrevious();
        }


        //Clear Screen and set blending
        gl.glClearColor(0, 0, 0, 0);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        // Draw batch set to camera.
        creditsBatch.setProjectionMatrix(camera.combined);
        // The background is opaque and covers the whole view, so it is drawn without blending;
        // blending is switched back on for the text sprites so their alpha mixes with the
        // background.
        creditsBatch.disableBlending();

        creditsBatch.begin();

    	background.draw(creditsBatch);

	    creditsBatch.end();

	    // Draws and moving elements ...
	    creditsBatch.enableBlending();
	    creditsBatch.begin();

		         // Draw all credits.
		         splashTitle.draw(creditsBatch);
		         splashText1.draw(creditsBatch);
		         splashText2.draw(creditsBatch);
		         splashText3.draw(creditsBatch);
		         splashText4.draw(creditsBatch);
		         splashText5.draw(creditsBatch);
		         splashText6.draw(creditsBatch);

		         splashByInvasion.draw(creditsBatch);



	    creditsBatch.end();
	    // Leaves the clear colour white for whatever clears next, since GL state is shared between
	    // screens.
	    gl.glClearColor(1, 1, 1, 1);

	}

	@Override
	public final void resize(int arg0, int arg1) {
		// Nothing to do.

	}

	@Override
	public final void resume() {
		// Nothing to do.
	}

	@Override
	public final void show() {
        // Built on each show(), so a fresh processor replaces the previous one every time the
        // screen appears; setCatchBackKey(true) keeps the Android back key from being handled by
        // the system.
        inputProcessor = new OptionsInputProcessor(inputAdapter, camera, game, this);
        Gdx.input.setInputProcessor(inputProcessor);
        Gdx.input.setCatchBackKey(true);
	    game.tracker.setEnabled(false);

	}

}
