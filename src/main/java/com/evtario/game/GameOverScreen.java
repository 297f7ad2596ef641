/*
 * Shows the results of a finished PlayScreen: the run's height, droplets and score beside the
 * stored maxima from GameSettings, each as a group of seven digit sprites, with retry, rate,
 * options, help, shop, sound and music buttons kept in one SpriteManager. The constructor builds
 * every sprite and handler and fills the digit groups. show() wires input, enables analytics,
 * registers entries with tweenManager, checks for matched records and may request an ad; render()
 * then draws each frame. show() must run before render(), because tweenManager is only created in
 * show().
 */
package com.evtario.game;

import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evtario.atlas.GameScreen;
import com.evtario.atlas.SpriteFactory;
import com.evtario.atlas.SpriteItem;
import com.evtario.atlas.SpriteManager;
import com.evtario.atlas.TextSpriteGroup;

import java.util.Random;

/**
 * Game over screen.
 *
 */
public final class GameOverScreen implements GameScreen {
	
	// Private members.
	private a.a.o tweenManager;

	/**
	 * Created in show() from buttonGroup and the camera, and replaced on every later show().
	 */
	private TitleInputProcessor inputHandler;
	/**
	 * Seconds summed from each render() delta and never reset; it picks the alien's animation
	 * frame.
	 */
	private float  elapsedTime = 0.0f;
    private GL20   gl          = Gdx.gl;
	private OrthographicCamera camera  = new OrthographicCamera(320, 480);
	private SpriteBatch batch;
	private a.a.i introTween;

    // Add as scene controller.
    Game game;
    /**
     * Finished session that supplies the scores shown and the menu session used for a retry.
     */
    private PlayScreen playScreen;
    
	private Sprite splashBackground;
	private Sprite gameOverText;
	private Sprite alienSpriteCopy;
	private Sprite rateButtonSprite;
	private Sprite playButtonSprite;

	private Sprite heightLabel;
	/**
	 * Gets seven digit sprites in the constructor; show() reads sprites 0 to 6 of this group and
	 * of the other two current-value groups, so each must keep at least seven.
	 */
	private TextSpriteGroup heightScores;

	private Sprite alienSprite;
	private Sprite panel;
	
	private Sprite heightMaxLabel;
	private TextSpriteGroup heightMaxScores;
	
	private Sprite dropLabel;
	private TextSpriteGroup dropScores;
	
	private Sprite dropMaxLabel;
	private TextSpriteGroup dropMaxScores;

	private Sprite scoreLabel;
	private TextSpriteGroup scoreScores;

	private Sprite scoreMaxLabel;
	private TextSpriteGroup scoreMaxScores;
	
	private Sprite         playIcon;
	private Sprite  	   mainPanel;
	private Sprite         optionsButtonSprite;
	private Sprite         helpButtonSprite;
	private Sprite         shopButtonSprite;
	private Sprite         soundButtonSprite;
	private Sprite         musicButtonSprite;
	private SpriteManager  buttonGroup;
	/**
	 * Stays null when the rate, like and share steps are all done; render() checks for null before
	 * drawing the faded copy.
	 */
	private SpriteItem     rateHandler;
	private SpriteItem     retryHandler;
	private SpriteItem     optionsHandler;

	/**
	 * updateToggles() reads soundHandler and musicHandler, so both must be assigned before it is
	 * first called.
	 */
	SpriteItem             soundHandler;
	SpriteItem             musicHandler;

	SpriteItem             helpHandler;
	SpriteItem             shopHandler;

    /**
     * Builds the screen from the finished play session.
     * @param gameController
     */
    public GameOverScreen(Game gameController, PlayScreen playScreen) {
    	
    	// Centres the 320 by 480 camera so world coordinates run from (0, 0) to (320, 480),
    	// matching the size given to the background.
    	camera.position.set(160, 240, 0.0f);

    	batch = new SpriteBatch();

    	this.game = gameController;
		this.playScreen = playScreen;

    	splashBackground = new Sprite(Assets.backgroundRegion1);
    	splashBackground.setPosition(0, 0);
    	splashBackground.setSize(320, 480);
    	
    	// Apart from the background, no sprite is positioned here; placement comes from
    	// SpriteFactory and the "ecr9" or "ecr2" group keys, and show() builds on the alien's
    	// resulting position.
    	gameOverText = SpriteFactory.createSprite(Assets.gameOverText, "ecr9", "textoGameOver");

    	alienSprite = SpriteFactory.createSprite(Assets.alien1, "ecr9", "goAlien");
    	alienSpriteCopy = SpriteFactory.createSprite(Assets.alien1, "ecr9", "goAlien");

    	panel         = SpriteFactory.createSprite(Assets.goPanel, "ecr9", "goPainel");

		rateButtonSprite = SpriteFactory.createSprite(Assets.gameOverRateButton, "ecr9", "GoBtRate");
		playButtonSprite = SpriteFactory.createSprite(Assets.gameOverPlayButton, "ecr9", "goBtPlay");
		
		
		 // Every score box is built the same way: a label sprite, a TextSpriteGroup drawing
		 // through this screen's batch, ShopUtils.populateDigits on it, seven digit sprites, and a
		 // zero placeholder text that the real value replaces at the end of the constructor.
		 heightLabel = SpriteFactory.createSprite(Assets.gameOverHeight, "ecr9", "goHeig");
		 heightScores = new TextSpriteGroup(batch);
		 ShopUtils.populateDigits(heightScores, 1);
		 heightScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goHei_ch1"));
		 heightScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goHei_ch2"));
		 heightScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goHei_ch3"));
		 heightScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goHei_ch4"));
		 heightScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goHei_ch5"));
		 heightScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goHei_ch6"));
		 heightScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goHei_ch7"));
		 
		 heightScores.setText("0000000", "0");
		 
		 heightMaxLabel = SpriteFactory.createSprite(Assets.goHeightMax, "ecr9", "GoHeiMax");
		 heightMaxScores = new TextSpriteGroup(batch);
		 ShopUtils.populateDigits(heightMaxScores, 1);
		 heightMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goHeiMax_ch1"));
		 heightMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goHeiMax_ch2"));
		 heightMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goHeiMax_ch3"));
		 heightMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goHeiMax_ch4"));
		 heightMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goHeiMax_ch5"));
		 heightMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goHeiMax_ch6"));
		 heightMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goHeiMax_ch7"));
		 
		 heightMaxScores.setText("0000000", "0");
		 
		 
		 dropLabel = SpriteFactory.createSprite(Assets.gameOverDrops, "ecr9", "goDrop");
		 dropScores = new TextSpriteGroup(batch);
		 ShopUtils.populateDigits(dropScores, 1);
		 dropScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goDrop_ch1"));
		 dropScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goDrop_ch2"));
		 dropScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goDrop_ch3"));
		 dropScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goDrop_ch4"));
		 dropScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goDrop_ch5"));
		 dropScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goDrop_ch6"));
		 dropScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goDrop_ch7"));
		 
		 dropScores.setText("0000000", "0");
		 
		 dropMaxLabel = SpriteFactory.createSprite(Assets.goHeightMax, "ecr9", "goDropMax");
		 dropMaxScores = new TextSpriteGroup(batch);
		 ShopUtils.populateDigits(dropMaxScores, 1);
		 dropMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goDropMax_ch1"));
		 dropMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goDropMax_ch2"));
		 dropMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goDropMax_ch3"));
		 dropMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goDropMax_ch4"));
		 dropMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goDropMax_ch5"));
		 dropMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goDropMax_ch6"));
		 dropMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goDropMax_ch7"));
		 
		 dropMaxScores.setText("0000000", "0");
		 
		 scoreLabel = SpriteFactory.createSprite(Assets.gameOverScore, "ecr9", "goScore");
		 scoreScores = new TextSpriteGroup(batch);
		 ShopUtils.populateDigits(scoreScores, 1);
		 scoreScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goScore_ch1"));
		 scoreScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goScore_ch2"));
		 scoreScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goScore_ch3"));
		 scoreScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goScore_ch4"));
		 scoreScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goScore_ch5"));
		 scoreScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goScore_ch6"));
		 scoreScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goScore_ch7"));
		 
		 scoreScores.setText("0000000", "0");
		 
		 scoreMaxLabel = SpriteFactory.createSprite(Assets.goHeightMax, "ecr9", "goScoreMax");
		 scoreMaxScores = new TextSpriteGroup(batch);
		 ShopUtils.populateDigits(scoreMaxScores, 1);
		 scoreMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goScoreMax_ch1"));
		 scoreMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goScoreMax_ch2"));
		 scoreMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goScoreMax_ch3"));
		 scoreMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goScoreMax_ch4"));
		 scoreMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goScoreMax_ch5"));
		 scoreMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goScoreMax_ch6"));
		 scoreMaxScores.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr9", "goScoreMax_ch7"));
		 
		 scoreMaxScores.setText("0000000", "0");
		 
		 
		// Define 'first play' icon.
    	 playIcon = SpriteFactory.createSprite(Assets.playButton, "ecr9", "goBtPlay");
		 
		// Define toggle panel.
	     mainPanel = SpriteFactory.createSprite(Assets.mainPanel, "ecr2", "main_painel");

	     
	     // Define toggle buttons.
		 optionsButtonSprite = SpriteFactory.createSprite(Assets.mainOptionsButton, "ecr2", "main_bt_opcoes");
		 helpButtonSprite = SpriteFactory.createSprite(Assets.mainHelpButton, "ecr2", "main_bt_help");
		 shopButtonSprite = SpriteFactory.createSprite(Assets.mainShopButton, "ecr2", "main_bt_shop");
		 soundButtonSprite   = SpriteFactory.createSprite(Assets.mainSoundButton, "ecr2", "main_bt_som");
		 musicButtonSprite   = SpriteFactory.createSprite(Assets.musicButton, "ecr2", "main_bt_musica");

	     // Shares the screen's batch, so drawItems() is called inside render()'s begin/end block.
	     buttonGroup         = new SpriteManager(batch);
	        
		 // If already rated, liked and shared, hide the rate button.
		 if(GameSettings.rateAppPressed && GameSettings.likedFacebook && GameSettings.sharedGooglePlus){
			 
			 // Small variation.
			 panel         = SpriteFactory.createSprite(Assets.goPanel, "ecr9", "goPainel_peq");
			 // With all three steps done no rate item is made, so the smaller panel variant and
			 // the large play button are used instead, and rateHandler stays null.
			 playButtonSprite = SpriteFactory.createSprite(Assets.playButton, "ecr9", "goBtPlay_grande");
			 
		 }else{
			 // Define 'rate up!' button.
			 if(!GameSettings.rateAppPressed){
				 // Shows the first outstanding step in the order rate, like, share, the same order
				 // RateButtonHandler.onClick follows, so the picture matches the action a tap
				 // performs.
				 rateButtonSprite.setRegion(Assets.shRateGeneralButton);
			 }else if(!GameSettings.likedFacebook){
				 // If already rated, then 'like to facebook'
				 rateButtonSprite.setRegion(Assets.shArmorGeneralButton);
			 }else{
				 rateButtonSprite.setRegion(Assets.shEmrGeneralButton);
			 }
		    // Add 'rate now' action.
	        rateHandler  = new RateButtonHandler(this, rateButtonSprite, game);
	        buttonGroup.addItem(rateHandler);
		 }


	     // Add retry action.
        retryHandler = new RetryButtonHandler(this, playButtonSprite, game);
        // Retry is added on both paths, unlike the rate item.
        buttonGroup.addItem(retryHandler);
		 
		 // The settings/options item.
	        optionsHandler = new OptionsToggleButton(this, optionsButtonSprite, game);
	        buttonGroup.addItem(optionsHandler);

	        // Add toggle sound.
	        soundHandler = new SoundToggleButton(this, soundButtonSprite, game);
	        buttonGroup.addItem(soundHandler);

	        // Add toggle music.
	        musicHandler = new MusicToggleButton(this, musicButtonSprite, game);
	        // musicHandler must exist before the updateToggles() call that follows, which reads
	        // both the sound and music handlers.
	        buttonGroup.addItem(musicHandler);

	        // Update state based on current game settings.
	        updateToggles();

	        // Add help item.
	        helpHandler = new HelpButton(this, helpButtonSprite, game);
	        buttonGroup.addItem(helpHandler);

	        // Add shop item.
	        shopHandler = new ShopButton(this, shopButtonSprite, game);
	        buttonGroup.addItem(shopHandler);
		 
     // Update the high score box.
		heightScores.setText(Integer.toString( playScreen.finalHeight ), "0");
		heightMaxScores.setText(Integer.toString( GameSettings.maxHeight ), "0");
		// These replace the zero placeholders; the (int) cast drops any fraction of the droplet
		// count, so 12.9 would show as 12.
		dropScores.setText(Integer.toString( (int)playScreen.dropletsCollected ), "0");
		dropMaxScores.setText(Integer.toString( GameSettings.maxDroplets ), "0");
		
		scoreScores.setText(Integer.toString( playScreen.finalScore ), "0");
		scoreMaxScores.setText(Integer.toString( GameSettings.maxScore ), "0");
		
	    // Plays once per construction, not on each show().
	    Assets.playSound(Assets.goSound);
		
		// Track screen in analytics.
		game.tracker.trackPageView("/GO_"+Integer.toString(playScreen.finalHeight)+" mx:"+Integer.toString(GameSettings.maxHeight)+"_NTap:"+Integer.toString(GameSettings.manualRocketUses));
		
    }

    /**
     * Music plays only when sound and music are both enabled; any other mix pauses it, e.g. sound
     * on with music off pauses it. Static, so it needs no screen instance.
     */
    protected static void updateMusic(){
		if (GameSettings.soundEnabled && GameSettings.musicEnabled) {
			Assets.backgroundMusic.play();
		} else {
			Assets.backgroundMusic.pause();
		}
    }

    /**
     * Update the display of sound and music toggles.
     */
    final void updateToggles(){
    	// Sound only on if enabled.
        if(GameSettings.soundEnabled){
        	// Toggles swap the region of their existing sprite, so each handler keeps the same
        	// sprite object and position.
        	soundHandler.sprite.setRegion(Assets.mainSoundButton);
        }else{
        	soundHandler.sprite.setRegion(Assets.soundOffButton);
        }
        // Set music button.
        if(GameSettings.musicEnabled){
        	// Example: sound off with music on shows the music-on picture, but the visibility rule
        	// below still hides the music button.
        	musicHandler.sprite.setRegion(Assets.musicButton);
        }else{
        	musicHandler.sprite.setRegion(Assets.musicOffButton);
        }
        // Music only available if sound is enabled.
        musicHandler.visible = soundHandler.visible && GameSettings.soundEnabled;
    }
    
    /**
     * Starts a new play session from the same main menu.
     */
    public final void restartGame(){
	    // Play sound for user feedback.
	    Assets.playSound(Assets.clickSound);
		  
		  // The new play session keeps the finished session's main menu to return to.
		  game.setScreen(new PlayScreen(game, playScreen.session));
    }

	@Override
	public final void dispose() {
        // Only the batch is disposed; the TextSpriteGroups and buttonGroup draw through this
        // batch, so nothing here may draw after dispose().
        batch.dispose();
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
	public final void render(float delta) {
    	// Updates the tween manager.
    	tweenManager.a(delta);
        // Clear screen and prepare for the next render.
        gl.glClearColor(0, 0, 0, 0);
        // Clears to transparent black; camera.update() then refreshes camera.combined before it
        // becomes the batch projection.
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        
        batch.setProjectionMatrix(camera.combined);
        // The background is opaque and drawn with blending off; everything after it is drawn with
        // blending on.
        batch.disableBlending();
        batch.begin();
	         // Draw back.
	    	splashBackground.draw(batch);
        batch.end();
        
        batch.enableBlending();
	    batch.begin();
				// Panel.
				 gameOverText.draw(batch);
				 // Later draws cover earlier ones, so each label and its digits are drawn after
				 // the panel to sit on top of it.
				 panel.draw(batch);
				 heightLabel.draw(batch);
				 heightScores.drawSprites();
				 heightMaxLabel.draw(batch);
				 heightMaxScores.drawSprites();
				 
				 dropLabel.draw(batch);
				 dropScores.drawSprites();
				 
				 dropMaxLabel.draw(batch);
				 dropMaxScores.drawSprites();

				 scoreLabel.draw(batch);
				 scoreScores.drawSprites();
				 
				 scoreMaxLabel.draw(batch);
				 scoreMaxScores.drawSprites();
				 
				 // Menu toggle.
				 // Background panel.
				 if(soundHandler.visible){
					 // The menu panel behind the toggle buttons follows the sound button's
					 // visibility.
					 mainPanel.draw(batch);
				 }
				 // Toggle node.
				 buttonGroup.drawItems();
		// Play mode 0 takes the wrapping branch of getFrame: with 4 frames of 0.1 s, 0.65 s gives
		// position 6 and frame 6 % 4 = 2.
		elapsedTime += delta;
		alienSprite.setRegion(Assets.alienAnimation.getFrame(elapsedTime, 0));
		alienSprite.draw(batch);
			     
         batch.end();
    	// Draw the disabled rate button faded.
    	if(rateHandler != null && !rateHandler.visible && !rateHandler.enabled){
    		batch.begin();
			 rateHandler.sprite.draw(batch, 0.3f);
		    batch.end();
		 }
	    // Leaves the clear colour white for the next clear.
	    gl.glClearColor(1, 1, 1, 1);
	}

	@Override
	public final void resize(int width, int height) {
		// Nothing to do.
	}

	@Override
	public final void resume() {
		// Nothing to do.
	}

	@Override
	public final void show() {
		
	        // A new input processor and tweenManager are made on every show(), so entries from an
	        // earlier showing are not carried over.
	        inputHandler = new TitleInputProcessor(buttonGroup, camera, game, this);
	        
	        // Initialize the tween manager.
	        tweenManager  = new a.a.o();
 	        
	        Gdx.input.setInputProcessor(inputHandler);
	        // Keeps the back key in the app; analytics is switched on here, while CreditsScreen
	        // switches it off.
	        Gdx.input.setCatchBackKey(true);
	        game.tracker.setEnabled(true);
	        
	        a.a.i.b(20);
	     	 a.a.i alienSideTween = 
						(a.a.i)a.a.i
						.a(alienSprite, 1, 3.5f)
						.b(alienSprite.getX() - alienSprite.getHeight()/2, alienSprite.getY() - alienSprite.getHeight()/3)
						.b(alienSprite.getX() - alienSprite.getHeight()*2, alienSprite.getY() - alienSprite.getHeight()/5)
						.b(alienSprite.getHeight(), alienSprite.getY() - alienSprite.getHeight()/4)
						.b(alienSprite.getHeight()/2, alienSprite.getY())
						.a(-(alienSprite.getHeight()*2), alienSprite.getY() - alienSprite.getHeight()/4)
						;
	     	 alienSideTween.m = Quad.INOUT;
	     	 alienSideTween.n = TweenPaths.catmullRom;
	     	 
	     	a.a.i completeTween = (a.a.i)(alienSideTween.a(-1, 0.20f)).a(0.40f);
			tweenManager.a(completeTween);
			introTween = (a.a.i)completeTween;
			
	     	 
	     	 a.a.i gameOverTween = (a.a.i)a.a.i
									.a(gameOverText, 3, 0.25f)
									.a(1.005f, 1.005f)
									.a(-1, 0.15f);
	     	tweenManager.a((a.a.i)gameOverTween);
	     	
	     	 // Height.
	     	 if(playScreen.finalHeight == GameSettings.maxHeight){

	     		// Entered when the run's height equals the stored maximum, which includes a tie
	     		// with an older record; each of the seven height digits, sprites 0 to 6, gets its
	     		// own entry in tweenManager.
	     		a.a.i digitScaleAnim0 = (a.a.i)a.a.i
	     				.a(heightScores.sprites.get(0), 3, 0.30f)
	     				.a(1.045f, 1.045f)
	     				.a(-1, 0.05f);
				tweenManager.a(digitScaleAnim0);
	     		
				a.a.i digitScaleAnim1 = (a.a.i)a.a.i
	     				.a(heightScores.sprites.get(1), 3, 0.30f)
	     				.a(1.045f, 1.045f)
	     				.a(-1, 0.05f);
				tweenManager.a(digitScaleAnim1);
				a.a.i digitScaleAnim2 = (a.a.i)a.a.i
	     				.a(heightScores.sprites.get(2), 3, 0.30f)
	     				.a(1.045f, 1.045f)
	     				.a(-1, 0.05f);
				tweenManager.a(digitScaleAnim2);
				a.a.i digitScaleAnim3 = (a.a.i)a.a.i
	     				.a(heightScores.sprites.get(3), 3, 0.30f)
	     				.a(1.045f, 1.045f)
	     				.a(-1, 0.05f);
				tweenManager.a(digitScaleAnim3);
				a.a.i digitScaleAnim4 = (a.a.i)a.a.i
	     				.a(heightScores.sprites.get(4), 3, 0.30f)
	     				.a(1.045f, 1.045f)
	     				.a(-1, 0.05f);
				tweenManager.a(digitScaleAnim4);
				a.a.i digitScaleAnim5 = (a.a.i)a.a.i
	     				.a(heightScores.sprites.get(5), 3, 0.30f)
	     				.a(1.045f, 1.045f)
	     				.a(-1, 0.05f);
				tweenManager.a(digitScaleAnim5);
				a.a.i digitScaleAnim6 = (a.a.i)a.a.i
	     				.a(heightScores.sprites.get(6), 3, 0.30f)
	     				.a(1.045f, 1.045f)
	     				.a(-1, 0.05f);
				tweenManager.a(digitScaleAnim6);
	     	 }
	     	 
	     	 // Same handling for droplets; the (int) cast makes the comparison use the truncated
	     	 // count, as it is displayed.
	     	 if((int)playScreen.dropletsCollected == GameSettings.maxDroplets){

		     		a.a.i digitScaleAnim0 = (a.a.i)a.a.i
		     				.a(dropScores.sprites.get(0), 3, 0.30f)
		     				.a(1.045f, 1.045f)
		     				.a(-1, 0.05f);
					tweenManager.a(digitScaleAnim0);
		     		
					a.a.i digitScaleAnim1 = (a.a.i)a.a.i
		     				.a(dropScores.sprites.get(1), 3, 0.30f)
		     				.a(1.045f, 1.045f)
		     				.a(-1, 0.05f);
					tweenManager.a(digitScaleAnim1);
					a.a.i digitScaleAnim2 = (a.a.i)a.a.i
		     				.a(dropScores.sprites.get(2), 3, 0.30f)
		     				.a(1.045f, 1.045f)
		     				.a(-1, 0.05f);
					tweenManager.a(digitScaleAnim2);
					a.a.i digitScaleAnim3 = (a.a.i)a.a.i
		     				.a(dropScores.sprites.get(3), 3, 0.30f)
		     				.a(1.045f, 1.045f)
		     				.a(-1, 0.05f);
					tweenManager.a(digitScaleAnim3);
					a.a.i digitScaleAnim4 = (a.a.i)a.a.i
		     				.a(dropScores.sprites.get(4), 3, 0.30f)
		     				.a(1.045f, 1.045f)
		     				.a(-1, 0.05f);
					tweenManager.a(digitScaleAnim4);
					a.a.i digitScaleAnim5 = (a.a.i)a.a.i
		     				.a(dropScores.sprites.get(5), 3, 0.30f)
		     				.a(1.045f, 1.045f)
		     				.a(-1, 0.05f);
					tweenManager.a(digitScaleAnim5);
					a.a.i digitScaleAnim6 = (a.a.i)a.a.i
		     				.a(dropScores.sprites.get(6), 3, 0.30f)
		     				.a(1.045f, 1.045f)
		     				.a(-1, 0.05f);
					tweenManager.a(digitScaleAnim6);
		     	 }
	     	 
	     	 // Same handling for score; the three checks are independent, so one run can match
	     	 // several maxima.
	     	 if(playScreen.finalScore == GameSettings.maxScore){

		     		a.a.i digitScaleAnim0 = (a.a.i)a.a.i
		     				.a(scoreScores.sprites.get(0), 3, 0.30f)
		     				.a(1.045f, 1.045f)
		     				.a(-1, 0.05f);
					tweenManager.a(digitScaleAnim0);
		     		
					a.a.i digitScaleAnim1 = (a.a.i)a.a.i
		     				.a(scoreScores.sprites.get(1), 3, 0.30f)
		     				.a(1.045f, 1.045f)
		     				.a(-1, 0.05f);
					tweenManager.a(digitScaleAnim1);
					a.a.i digitScaleAnim2 = (a.a.i)a.a.i
		     				.a(scoreScores.sprites.get(2), 3, 0.30f)
		     				.a(1.045f, 1.045f)
		     				.a(-1, 0.05f);
					tweenManager.a(digitScaleAnim2);
					a.a.i digitScaleAnim3 = (a.a.i)a.a.i
		     				.a(scoreScores.sprites.get(3), 3, 0.30f)
		     				.a(1.045f, 1.045f)
		     				.a(-1, 0.05f);
					tweenManager.a(digitScaleAnim3);
					a.a.i digitScaleAnim4 = (a.a.i)a.a.i
		     				.a(scoreScores.sprites.get(4), 3, 0.30f)
		     				.a(1.045f, 1.045f)
		     				.a(-1, 0.05f);
					tweenManager.a(digitScaleAnim4);
					a.a.i digitScaleAnim5 = (a.a.i)a.a.i
		     				.a(scoreScores.sprites.get(5), 3, 0.30f)
		     				.a(1.045f, 1.045f)
		     				.a(-1, 0.05f);
					tweenManager.a(digitScaleAnim5);
					a.a.i digitScaleAnim6 = (a.a.i)a.a.i
		     				.a(scoreScores.sprites.get(6), 3, 0.30f)
		     				.a(1.045f, 1.045f)
		     				.a(-1, 0.05f);
					tweenManager.a(digitScaleAnim6);
		     	 }
	     	 
	     	// Show ads on even levels after the first.
	        Random random = new Random();

	        // adsRemoved skips ads entirely; otherwise level 2 or 4 qualifies but 1 or 3 does not,
	        // and nextBoolean picks the interstitial or the video with even odds.
	        if(!GameSettings.adsRemoved && playScreen.world.level > 1){
	        	
	        	if( playScreen.world.level % 2 == 0 ){
	        	
		        	if(random.nextBoolean()){
		        		game.tracker.showInterstitialAd();    
		        	}else{
		        		game.tracker.showVideoAd();
		        	}
	        	}
	        }
	}
}
