/*
 * Pause menu for a play screen. The constructor builds the sprites, registers clickable items with
 * a SpriteManager and sets the toggle images from GameSettings. render draws the background,
 * title, resume art and labels, then the items. show installs the input processor. Items reach
 * back through the package-private sprite and handler fields, and the resume item switches back to
 * the stored play screen.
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

public final class PauseScreen implements GameScreen {
	Game game;
	/**
	 * The paused game; resume switches back to this instance after updating its toggle sprites.
	 */
	PlayScreen playScreen;

	private GL20 gl = Gdx.gl;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private SpriteBatch spriteBatch;

	private Sprite background;
	private Sprite title;
	private Sprite resumeButton;
	/**
	 * Package-private so the emergency toggle button can swap the regions of this button and
	 * emergencyLabel.
	 */
	Sprite emergencyButton;
	Sprite armourButton;
	Sprite emergencyLabel;
	Sprite armourLabel;
	private Sprite mainPanel;
	private Sprite optionsButton;
	private Sprite helpButton;
	private Sprite shopButton;
	private Sprite soundButton;
	private Sprite musicButton;

	private SpriteManager stage;
	private SpriteItem optionsHandler;
	/**
	 * Package-private handler items; soundHandler's visibility also decides whether mainPanel is
	 * drawn and whether musicHandler may show.
	 */
	SpriteItem helpHandler;
	SpriteItem shopHandler;
	SpriteItem soundHandler;
	SpriteItem musicHandler;

	private PauseInputProcessor stageHandler;

	public PauseScreen(Game game, PlayScreen playScreen) {
		// A fixed 320x480 view centred at (160,240) gives world coordinates 0..320 by 0..480.
		camera = new OrthographicCamera(320, 480);
		camera.position.set(160, 240, 0);
		batch = new SpriteBatch();

		this.game = game;
		this.playScreen = playScreen;

		background = new Sprite(Assets.backgroundRegion1);
		background.setPosition(0, 0);
		background.setSize(320, 480);
		title = SpriteFactory.createSprite(Assets.titleRegion, "ecr2", "titulo");

		resumeButton = SpriteFactory.createSprite(Assets.playButton, "ecr6", "btPlayresume");
		emergencyButton = SpriteFactory.createSprite(Assets.rocketOnButton, "ecr6", "jg_bt_emergencyOnOff");
		armourButton = SpriteFactory.createSprite(Assets.armorOnButton, "ecr6", "jg_bt_armourOnOff");
		emergencyLabel = SpriteFactory.createSprite(Assets.resumeEmergencyLabel, "ecr6", "resume_label_emergency");
		armourLabel = SpriteFactory.createSprite(Assets.resumeArmorLabel, "ecr6", "resume_label_armor");
		mainPanel = SpriteFactory.createSprite(Assets.mainPanel, "ecr2", "main_painel");
		optionsButton = SpriteFactory.createSprite(Assets.mainOptionsButton, "ecr2", "main_bt_opcoes");
		helpButton = SpriteFactory.createSprite(Assets.mainHelpButton, "ecr2", "main_bt_help");
		shopButton = SpriteFactory.createSprite(Assets.mainShopButton, "ecr2", "main_bt_shop");
		soundButton = SpriteFactory.createSprite(Assets.mainSoundButton, "ecr2", "main_bt_som");
		musicButton = SpriteFactory.createSprite(Assets.musicButton, "ecr2", "main_bt_musica");
		stage = new SpriteManager(batch);
		stage.addItem(new ResumeButton(this, resumeButton, game));

		stage.addItem(new PauseEmergencyToggleButton(this, emergencyButton, game));
		// The initial images follow the saved flags and use the same regions the toggle buttons
		// set on click.
		if (GameSettings.emergencyRocketActive) {
			emergencyButton.setRegion(Assets.emergencyButton);
			emergencyLabel.setRegion(Assets.resumeEmergencyLabel);
		} else {
			emergencyButton.setRegion(Assets.emergencyButtonOff);
			emergencyLabel.setRegion(Assets.resumeEmergencyInactiveLabel);
		}

		stage.addItem(new PauseArmourToggleButton(this, armourButton, game));
		if (GameSettings.armorActive) {
			armourButton.setRegion(Assets.armourButton);
			armourLabel.setRegion(Assets.resumeArmorLabel);
		} else {
			armourButton.setRegion(Assets.armourButtonOff);
			armourLabel.setRegion(Assets.resumeArmorInactiveLabel);
		}

		optionsHandler = new PauseOptionsButton(this, optionsButton, game);
		stage.addItem(optionsHandler);
		soundHandler = new PauseSoundButton(this, soundButton, game);
		stage.addItem(soundHandler);
		musicHandler = new PauseMusicButton(this, musicButton, game);
		stage.addItem(musicHandler);
		// refreshToggles reads soundHandler and musicHandler, so it must run after both exist;
		// help and shop are created later and are not affected by it.
		refreshToggles();
		helpHandler = new PauseHelpButton(this, helpButton, game);
		stage.addItem(helpHandler);
		shopHandler = new PauseShopButton(this, shopButton, game);
		stage.addItem(shopHandler);

        game.tracker.trackPageView("/Pause");
	}

	/**
	 * Music plays only when sound and music are both enabled; otherwise it is paused, not stopped,
	 * so sound off with music on still pauses it.
	 */
	protected static void updateMusicState() {
		if (GameSettings.soundEnabled && GameSettings.musicEnabled) {
			Assets.backgroundMusic.play();
		} else {
			Assets.backgroundMusic.pause();
		}
	}

	/**
	 * Sets the sound and music images from the saved flags. The music item shows only while the
	 * sound item is visible and sound is enabled, so with sound disabled music stays hidden even
	 * when the other options show.
	 */
	final void refreshToggles() {
		if (GameSettings.soundEnabled) {
			this.soundHandler.sprite.setRegion(Assets.mainSoundButton);
		} else {
			this.soundHandler.sprite.setRegion(Assets.soundOffButton);
		}

		if (GameSettings.musicEnabled) {
			this.musicHandler.sprite.setRegion(Assets.musicButton);
		} else {
			this.musicHandler.sprite.setRegion(Assets.musicOffButton);
		}
		musicHandler.visible = soundHandler.visible && GameSettings.soundEnabled;
	}

	@Override
	public final void dispose() {
		batch.dispose();
	}

	@Override
	public final void hide() {}

	@Override
	public final void pause() {}
	@Override
	public final void render(float delta) {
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
		this.title.draw(batch);
		this.resumeButton.draw(batch);
		this.emergencyLabel.draw(batch);
		this.armourLabel.draw(batch);
		// The panel behind the option items is drawn only while the sound item is visible.
		if (soundHandler.visible) {
			this.mainPanel.draw(batch);
		}
		stage.drawItems();
		batch.end();

		gl.glClearColor(1, 1, 1, 1);
	}

	@Override
	public final void resize(int width, int height) {}

	@Override
	public final void resume() {}

	@Override
	public final void show() {
		// A fresh processor is installed on every show, so coming back here from the shop or help
		// binds input to this stage again.
		stageHandler = new PauseInputProcessor(stage, camera, game, this);
		Gdx.input.setInputProcessor(stageHandler);
		Gdx.input.setCatchBackKey(true);
        // Tracking is turned on while paused; the help screen turns it off.
        game.tracker.setEnabled(true);
	}
}
