/*
 * Paged help screen. The constructor builds the sprites and registers the previous, next and close
 * buttons with a SpriteManager. render draws the background, the help art for helpPage and the
 * buttons. show installs an input processor and turns tracking off. The page buttons change
 * helpPage and must call refreshLeftButton, and the close and last-page paths call
 * returnToPrevious to go back to the screen passed in.
 */
package com.evtario.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evtario.atlas.GameScreen;
import com.evtario.atlas.SpriteFactory;
import com.evtario.atlas.SpriteItem;
import com.evtario.atlas.SpriteManager;

public final class HelpScreen implements GameScreen {
	Game game;

	private GL20 gl = Gdx.gl;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private SpriteBatch spriteBatch;

	private GameScreen previousScreen;
	private Sprite background;
	private Sprite helpPage1;
	private Sprite helpPage2;
	private Sprite helpPage3;
	private Sprite helpPage4;
	private Sprite helpPage5;
	private Sprite helpPage6;
	private Sprite leftArrow;
	private Sprite rightArrow;
	private Sprite blobHelp;
	private Sprite closeSprite;

	private SpriteManager stage;
	private SpriteItem leftButton;
	private SpriteItem rightButton;
	private SpriteItem closeHelpButton;

	private LevelSelectInputProcessor inputHandler;

	/**
	 * Zero-based page index, 0..5; the page buttons change it, and render and the close tracking
	 * read it.
	 */
	int helpPage = 0;

	public HelpScreen(Game game, GameScreen previousScreen) {
		// A fixed 320x480 view centred at (160,240) makes world coordinates run 0..320 by 0..480
		// whatever the window size.
		camera = new OrthographicCamera(320, 480);
		camera.position.set(160, 240, 0);
		batch = new SpriteBatch();

        this.game = game;
		this.previousScreen = previousScreen;

		background = new Sprite(Assets.backgroundRegion1);
		background.setPosition(0, 0);
		background.setSize(320, 480);
		helpPage1 = SpriteFactory.createSprite(Assets.helpPage1, "ecr13", "help1");
		helpPage2 = SpriteFactory.createSprite(Assets.helpPage2, "ecr14", "help2");
		helpPage3 = SpriteFactory.createSprite(Assets.helpPage3, "ecr15", "help3");
		helpPage4 = SpriteFactory.createSprite(Assets.helpPage4, "ecr16", "help4");
		helpPage5 = SpriteFactory.createSprite(Assets.helpPage5, "ecr13", "help1");
		helpPage6 = SpriteFactory.createSprite(Assets.helpPage6, "ecr13", "help1");
		leftArrow = SpriteFactory.createSprite(Assets.helpLeft, "ecr13", "help_left");
		rightArrow = SpriteFactory.createSprite(Assets.helpRight, "ecr13", "help_right");
		blobHelp = SpriteFactory.createSprite(Assets.helpBlob, "ecr13", "blob_help");
		closeSprite = SpriteFactory.createSprite(Assets.closeButton, "ecr13", "bt_fechar");
		// Items added here are drawn by stage.drawItems in render and get touches through the
		// processor built in show.
		stage = new SpriteManager(batch);

		leftButton = new PrevPageButton(this, leftArrow, game);
		stage.addItem(leftButton);
		rightButton = new NextPageButton(this, rightArrow, game);
		stage.addItem(rightButton);
		closeHelpButton = new CloseHelpButton(this, closeSprite, game);
		stage.addItem(closeHelpButton);

		// The left arrow starts hidden because helpPage starts at 0.
		refreshLeftButton();

        game.tracker.trackPageView("/Help");
	}

	/**
	 * The left arrow shows on every page but the first; call this after any change to helpPage.
	 */
	public final void refreshLeftButton() {
		this.leftButton.visible = this.helpPage != 0;
	}

	/**
	 * Switches back to the screen given to the constructor; this screen is not disposed here.
	 */
	public final void returnToPrevious() {
		game.setScreen(previousScreen);
	}

	@Override
	public final void dispose() {
		// Releases only the batch created in the constructor.
		batch.dispose();
	}

	@Override
	public final void hide() {}

	@Override
	public final void pause() {}
	@Override
	public final void render(float delta) {
		// The background covers the whole 320x480 view and is drawn with blending off; the second
		// pass turns blending on for the help art and buttons.
		gl.glClearColor(0, 0, 0, 0);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		
		batch.setProjectionMatrix(camera.combined);
		batch.disableBlending();
		batch.begin();
		this.background.draw(batch);
		batch.end();
		
		batch.enableBlending();
		batch.begin();
		this.blobHelp.draw(batch);
		// Exactly one page sprite is drawn for helpPage 0..5; any other value draws none.
		if(helpPage == 0) helpPage1.draw(batch);
		else if(helpPage == 1) helpPage2.draw(batch);
		else if(helpPage == 2) helpPage3.draw(batch);
		else if(helpPage == 3) helpPage4.draw(batch);
		else if(helpPage == 4) helpPage5.draw(batch);
		else if(helpPage == 5) helpPage6.draw(batch);
		// Buttons are drawn after the page art so they appear on top of it.
		stage.drawItems();
		batch.end();

		// The clear colour is left white for whatever renders next.
		gl.glClearColor(1, 1, 1, 1);
	}

	@Override
	public final void resize(int width, int height) {}

	@Override
	public final void resume() {}

	@Override
	public final void show() {
		// A new processor is installed on every show, routing touches through the stage and this
		// screen; catching the back key keeps the platform from acting on it.
		inputHandler = new LevelSelectInputProcessor(stage, camera, game, this);
		Gdx.input.setInputProcessor(inputHandler);
		Gdx.input.setCatchBackKey(true);
        // Tracking stays off while help is shown.
        game.tracker.setEnabled(false);
	}
}
