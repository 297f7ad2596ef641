/*
 * Runs one play session of a vertical jumping game as a libGDX screen. The constructor builds the
 * HUD sprites, digit counters, GameWorld and WorldRenderer, and show installs the input controller
 * and creates tweenManager, so show must run before render or any method that uses tweenManager.
 * Each render frame clamps the step, ages the timed effects, passes the step to tweenManager and
 * runs the branch for the current state: the get-ready countdown in 0, the play logic in 1 and 4,
 * and waiting for a touch in 2. It then draws the world through the renderer's camera and the HUD
 * through this screen's own camera. Counts, records and one-time help flags live in the static
 * GameSettings and are saved with GameSettings.save at several points. When the world ends,
 * updatePlaying writes the records and switches to GameOverScreen.
 */
package com.evtario.game;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.evtario.atlas.GameScreen;
import com.evtario.atlas.SpriteEffects;
import com.evtario.atlas.SpriteFactory;
import com.evtario.atlas.SpriteItem;
import com.evtario.atlas.SpriteManager;
import com.evtario.atlas.TextSpriteGroup;

import java.util.ArrayList;
import java.util.Random;

/**
 * Screen state lives in the state field and is changed by updatePlaying, render and pause. The
 * button, callback and action objects built in this class all receive this screen as an argument.
 */
public final class PlayScreen implements GameScreen {
	
	 // This is the current state of the screen (0 get ready, 1 playing, 2 paused, 3 world state 1, 4 game over)
	 int state;				   
	 
	 // This is the screen's main orthographic camera
	 OrthographicCamera camera;
	 
	 // This is the current event listener
	 ScreenCallbacks callbacks;
	 
	 /**
	  * Holds the last new touch, unprojected into the 320 by 480 HUD space. It is refreshed only
	  * on justTouched, so while a finger stays down the button checks in updatePlaying keep
	  * testing the first touch position.
	  */
	 Vector3 touchPoint;
	 
	 // This is this screen's reference to the game object
	 Game game;
	 
	 //This is the session state
	 public SessionState session;
     
	 // This is the screen's sprite batcher
	 SpriteBatch batch;
	 
	 /**
	  * The timed effect returned when the new-record sprite is queued. It is assigned once, when
	  * the record sequence starts.
	  */
	 TimedEffect newRecordEffect;
	 
	 /**
	  * Three ready-made hand and tap hint pairs. updateHandSprites only swaps references between
	  * them, and show hands each sprite its own object for tweenManager. Pair 3 is built with 0.4
	  * and 0.1 where pairs 1 and 2 use 0.7 and 0.25.
	  */
	 private Sprite handSprite1,  tapSprite1;
	 private Sprite handSprite2,  tapSprite2;
	 private Sprite handSprite3,  tapSprite3;
	 
	 /**
	  * The pair that drawHud currently shows, always one of the three pairs above.
	  */
	 private Sprite handSprite, tapSprite;
	 
	 // This is a handler for the gauge fill region
	 private Sprite gaugeFull;
	
	 // This is a handler for the gauge background region
	 private Sprite gaugeBack;
	
	 // This is a handler for the gauge needle region
	 private Sprite gaugeNeedle;
	 
	 /**
	  * drawHud draws this after the counters, and only while it is not null.
	  */
	 public ParticleEffect explosionEffect;
	 
	 // This is our object that will redraw sprites on the screen
	 private SpriteManager spriteManager;
	 
	// This is the screen's tween engine
	 public a.a.o tweenManager;
	 
	 // True while the device was last tilted to the right
	 boolean wasTiltingRight = false;
	 
	 /**
	  * Seconds the shaped accelerometer value has kept the same sign. It resets when the sign
	  * flips, and once past 15 it triggers the coin fill in updatePlaying. Example: tilting right
	  * for 16 s straight gives 16, while a single frame tilted left in the middle starts it again
	  * from 0.
	  */
	 float tiltTimer = 0;
	 
	 private float spareTimer = 0;
	  
	 // This is the GL handle used to clear the screen
	 private GL20 gl;
	 
	// This is the finishing height achieved by the player in the game session
	 public int finalHeight;
	 
	// This is the highest droplet level achieved
	 public float dropletsCollected;
	 
	// This is the final score
	 public int finalScore;
	 
	 /**
	  * Makes the get-ready sequence in render's state 0 be built only once per screen.
	  */
	 private boolean getReadyShown = false;
	 
	 /**
	  * Set the first time the player passes the stored best height in state 1. Besides guarding
	  * the record sequence, it makes drawHud add the red ruler.
	  */
	 private boolean newRecordShown = false;
	
	/**
	 * emptyLeft is drawn while the charge is at or below zero, and both sprites take part in the
	 * sequences built when an empty charge is touched. emptyRight also receives the timed effect.
	 */
	private Sprite emptyLeft; private Sprite emptyRight;
		
	/**
	 * Their regions switch between the on and off art to match GameSettings, in the constructor
	 * and in refreshToggles. Their bounding rectangles keep touches on them from launching the
	 * player.
	 */
	public Sprite emergencyButtonSprite, armourButtonSprite;
	
	/**
	 * Drawn while the player has an overlay region. show gives it its own object for tweenManager.
	 */
	public Sprite topIconSprite;
	 
	/**
	 * Boxed flags. emergencyAnimated is shared by useEmergencyRocket and playEmergencyIntro, so
	 * whichever of them runs first builds its sequences and the other then skips its own.
	 */
	Boolean armourAnimated = false, emergencyAnimated = false;
	
	/**
	 * Drawn only while GameSettings.doubleDrops or GameSettings.doubleCapacity is set.
	 */
	private Sprite doubleDropSprite, doubleContainerSprite;
	
	/**
	 * Shared by the tap-error sound choice and by playRandomSparkSound.
	 */
	public Random random = new Random();
	
	// This is this screen's registered input controller
	private InputController inputHandler;
	
	// Alien fight count when the screen was created, used for the plate help message
	private int lastAlienFightCount;
	
	// The amount of time the player has been falling
	private float fellOffTimer = 0;
	
	/**
	 * These flags decide which help sprite drawHud shows while state is 2. helpTimer counts
	 * seconds toward the rocket message and grows only in frames with no timed effect alive.
	 */
	private boolean helpPlateShown = false;
	private boolean helpRocketShown = false;
	private float helpTimer = 0; 
	
	/**
	 * Registered with spriteManager in the constructor. Its bounding rectangle is one of the three
	 * areas that do not launch the player.
	 */
	public Sprite pauseButtonSprite;
	
	/**
	 * rulerSprite and the indicator appear only once a best height exists. rulerRedSprite is drawn
	 * over them after a new record in this run.
	 */
	private Sprite rulerSprite, rulerIndicatorSprite,rulerRedSprite;
	
	/**
	 * The indicator's y at construction. The indicator is placed at this base plus the ruler
	 * height scaled by the height fraction. Example: a 120-high ruler, with the player at 50 of a
	 * best of 200, puts it 30 above the base.
	 */
	private float rulerBaseY;
	
	/**
	 * The sprites of these items are passed to the sequence calls. Their start positions are
	 * copied into the X and Y fields right after creation, and those copies are the final
	 * coordinates of the sequences.
	 */
	SpriteItem armourItem, emergencyItem, newRecordItem, armourTextItem, emergencyTextItem;
	
	/**
	 * Needle rotation in degrees, recomputed on each drawHud call.
	 */
	private float gaugeAngle;
	
	/**
	 * A copy of the batch colour, taken in drawHud around the needle draw.
	 */
	private Color savedColor;
	
	/**
	 * Help sprites and the home positions read from them at construction. The help sequences use
	 * these positions as their end point.
	 */
	private SpriteItem helpPlateItem, helpRocketItem;
	private float helpPlateX, helpPlateY, helpRocketX, helpRocketY;
	
	/**
	 * Creates an instance of this screen
	 * @param game
	 * @param session
	 */
	public PlayScreen(Game game, SessionState session) {
		
		// Assigns the current game object
		this.game = game;
				
		// Its runCount is raised once at the end of construction, so each new PlayScreen counts as
		// one run.
		this.session = session;
		
		// Sets the state of the screen as running
		state = 0;
		
		// Creates an orthographic camera
		camera = new OrthographicCamera(320, 480);
				        
		// Centres the camera so the view spans 0 to 320 across and 0 to 480 up. The HUD batch, the
		// button rectangles and touchPoint all work in this space.
		camera.position.set(160, 240, 0);
		
		touchPoint = new Vector3();
		
		// Now initializes the sprite batch
		batch = new SpriteBatch(); 
		
		// A snapshot compared in updatePlaying: the plate help needs the live count to still equal
		// it.
		lastAlienFightCount = GameSettings.alienFightCount;
		
	    // All three hint pairs are built now, so updateHandSprites can pick one without creating
	    // sprites mid-game.
	    handSprite1 = SpriteFactory.createSprite(Assets.handHint, "ecr4", "jg_mao");
	    
		tapSprite1 = SpriteFactory.createSprite(Assets.tapScreen, "ecr4", "jg_tapScreen");
		
		handSprite2 = SpriteFactory.createSprite(Assets.handHint, "ecr4", "jg_mao_2");
		    
		tapSprite2 = SpriteFactory.createSprite(Assets.tapScreen, "ecr4", "jg_tapScreen_2");
		
		handSprite3 = SpriteFactory.createSprite(Assets.handHint, "ecr4", "jg_mao_3");
		    
		tapSprite3 = SpriteFactory.createSprite(Assets.tapScreen, "ecr4", "jg_tapScreen_3");
		
		// This is only a starting choice. updateHandSprites, near the end of construction, picks
		// the pair from manualRocketUses.
		handSprite = handSprite1;
		
		tapSprite = tapSprite1;
				
		emptyLeft = SpriteFactory.createSprite(Assets.emptyRegion, "ecr4", "empty1");
		
		emptyRight = SpriteFactory.createSprite(Assets.emptyRegion, "ecr4", "empty2");
		
		gaugeBack = SpriteFactory.createSprite(Assets.display1, "ecr4", "jg_mostrador");
		
		gaugeFull = SpriteFactory.createSprite(Assets.display2, "ecr4", "jg_mostrador");
		
		gaugeNeedle = SpriteFactory.createSprite(Assets.display3, "ecr4", "jg_mostrador");
		
		emergencyButtonSprite = SpriteFactory.createSprite(Assets.emergencyButton, "ecr4", "jg_bt_emergency");
		
		armourButtonSprite = SpriteFactory.createSprite(Assets.armourButton, "ecr4", "jg_bt_armour");
		
		pauseButtonSprite = SpriteFactory.createSprite(Assets.pausedButton, "ecr4", "jg_bt_paused");
		
		topIconSprite = SpriteFactory.createSprite(Assets.pausedButton, "ecr4", "jg_Icon_Topo");
		
		rulerSprite = SpriteFactory.createSprite(Assets.ruler, "ecr4", "regua");
		
		rulerRedSprite = SpriteFactory.createSprite(Assets.rulerRed, "ecr4", "regua");
		
		rulerIndicatorSprite = SpriteFactory.createSprite(Assets.blob1, "ecr4", "indicadorRegua");
		
		newRecordItem = new SpriteItem(SpriteFactory.createSprite(Assets.newRecord, "ecr3", "newRecord"), true, game);
		
		doubleDropSprite = SpriteFactory.createSprite(Assets.doubleDrop, "ecr4", "2xdrop");
		
		doubleContainerSprite = SpriteFactory.createSprite(Assets.doubleContainer, "ecr4", "2xcontainer");
		
		armourItem = new SpriteItem(SpriteFactory.createSprite(Assets.armorIcon, "ecr4", "armadura_anim"), true, game);
		
		// Home positions are read right after creation, before any other method runs. The
		// emergency and help sequences pass these values as their final coordinates.
		armourX = armourItem.sprite.getX();
		
		armourY = armourItem.sprite.getY();
		
		emergencyItem = new SpriteItem(SpriteFactory.createSprite(Assets.emergencyRocket, "ecr4", "EmergencyRocket"), true, game);
		
		emergencyX = emergencyItem.sprite.getX();
		
		emergencyY = emergencyItem.sprite.getY();
		
		newRecordX = newRecordItem.sprite.getX();
		
		newRecordY = newRecordItem.sprite.getY();
		
		emergencyTextItem = new SpriteItem(SpriteFactory.createSprite(Assets.emergencyRocketText, "ecr5", "emergencyRocketText"), true, game);
		emergencyTextX = emergencyTextItem.sprite.getX();
		emergencyTextY = emergencyTextItem.sprite.getY();
		
		armourTextItem = new SpriteItem(SpriteFactory.createSprite(Assets.armorProtectionText, "ecr5", "armorProtectionText"), true, game);
		armourTextX = armourTextItem.sprite.getX();
		armourTextY = armourTextItem.sprite.getY();
		
		// Read before updatePlaying first moves the indicator, so the ruler scaling always starts
		// from its laid-out position.
		rulerBaseY = rulerIndicatorSprite.getY();
		
		helpPlateItem = new SpriteItem(SpriteFactory.createSprite(Assets.helpPlate, "ecr7", "helpplate"),true, game);
		helpRocketItem = new SpriteItem(SpriteFactory.createSprite(Assets.helpRocket, "ecr7", "helprocket"),true, game);
	
		helpPlateX = helpPlateItem.sprite.getX();
		helpPlateY = helpPlateItem.sprite.getY();
		
		helpRocketX = helpRocketItem.sprite.getX();
		helpRocketY = helpRocketItem.sprite.getY();
		
		// The score group gets nine digit sprites and starts at 0. updatePlaying rewrites it only
		// when the world score changes.
		scoreDigits = new TextSpriteGroup(batch);
		
		ShopUtils.populateDigits(scoreDigits, 1);
		
		scoreDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "scrchr1"));
		
		scoreDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "scrchr2"));
		
		scoreDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "scrchr3"));
		
		scoreDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "scrchr4"));
		
		scoreDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "scrchr5"));
		
		scoreDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "scrchr6"));
		
		scoreDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "scrchr7"));
		
		scoreDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "scrchr8"));
		
		scoreDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "scrchr9"));
		
		scoreDigits.setText(Integer.toString(0), "0");
		
		// The counter groups made here are replaced at once by rebuildDigits further down, which
		// picks the layer from the active flags. Any change to the counter layout has to be made
		// in rebuildDigits too.
		emergencyDigits = new TextSpriteGroup(batch);
		
		ShopUtils.populateDigits(emergencyDigits, 1);
		
		emergencyDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "emrRchr1"));
		
		emergencyDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "emrRchr2"));
		
		emergencyDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "emrRchr3"));
		
		emergencyDigits.setText(Integer.toString(GameSettings.rocketCount), "0");
		
		armourDigits = new TextSpriteGroup(batch);
		
		ShopUtils.populateDigits(armourDigits, 1);
		
		armourDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "Armorchr1"));
		
		armourDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "Armorchr2"));
		
		armourDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "Armorchr3"));
		
		armourDigits.setText(Integer.toString(GameSettings.armorCount), "0");
		
		effects = new SpriteEffects();
		
		spawnX = 50;
		spawnY = 50;
		
		// Creates the callback listener for this screen
		callbacks = new GameEventListener(this);
		
		// Creates the world object that runs the game
		world = new GameWorld(callbacks, game, this);
		
		// The renderer is given this screen's batch and world. render reads its camera, lists and
		// batch directly.
		backgroundRenderer = new WorldRenderer(batch, world, game);
		
		 rectangle1 = new Rectangle(256, 416, 64, 64);
		 rectangle2 = new Rectangle(64, 240, 192, 36);
		 rectangle3 = new Rectangle(64, 204, 192, 36);
		 
		 // Starts equal to the initial text, so the first nonzero world score refreshes the
		 // digits.
		 displayedScore = 0;
		
		// Now creates the sprite manager
		spriteManager = new SpriteManager(batch);
		
		// Adds the pause button to the sprite manager
		spriteManager.addItem(new PauseButton(this, pauseButtonSprite, game));
		
		// The toggle buttons are added after the pause button. spriteManager draws them last in
		// drawHud and is handed to the InputController in show.
		spriteManager.addItem(new EmergencyToggleButton(this, emergencyButtonSprite, game));
		
		// The button art follows the saved toggle, so a run starts with the on or off look it was
		// left in.
		if(GameSettings.emergencyRocketActive == true) {emergencyButtonSprite.setRegion(Assets.emergencyButton);}
		else       {emergencyButtonSprite.setRegion(Assets.emergencyButtonOff);};
		
		spriteManager.addItem(new ArmourToggleButton(this, armourButtonSprite, game));
		
		if(GameSettings.armorActive == true) {armourButtonSprite.setRegion(Assets.armourButton);}
		else       {armourButtonSprite.setRegion(Assets.armourButtonOff);};
		
		// Runs after both toggles are read, so the counters use the layer that matches the active
		// flags.
		rebuildDigits();
		
		updateHandSprites();
				
		// Capacity is 200 with doubleCapacity and 100 otherwise. Starting at 90 percent gives 180
		// or 90. That is below the full charge drawHud needs for the tap hint and the full gauge.
		world.player.maxCharge = GameSettings.doubleCapacity ? 200 : 100;
		
		world.player.charge = world.player.maxCharge*0.9f;
		
		// Update level count
		
		session.runCount++;
		
		// The tracker session starts here, and each run is reported as a page view named after the
		// run number, such as /JG_3 for the third run.
		game.tracker.startSession();
		
		game.tracker.trackPageView("/JG_" + Integer.toString(session.runCount));
		
	}
	 
	//The game world for the players game action
	 GameWorld world;
	 
	 /**
	  * Used only by render, which drives the renderer's camera, background list and decor layers
	  * itself.
	  */
	 WorldRenderer backgroundRenderer;
	 
	 /**
	  * Holds the TimedEffect entries. render ages them each frame and draws their sprites over the
	  * HUD, and while the list is not empty the help messages are held back.
	  */
	 SpriteEffects effects; 
	 
	  private float spawnX;
	  private float spawnY;
	 
	 Rectangle rectangle1;
	 Rectangle rectangle2;
	 Rectangle rectangle3;	 	
	
	/**
	 * Digit groups drawn by drawHud. rebuildDigits replaces the two counter groups with new
	 * objects.
	 */
	private TextSpriteGroup scoreDigits;
	TextSpriteGroup emergencyDigits;
	TextSpriteGroup armourDigits;
	
	/**
	 * Home positions of the rocket, armour and label sprites, read at construction.
	 */
	float emergencyX, emergencyY,
	armourX, armourY, emergencyTextX, emergencyTextY, armourTextX, armourTextY;
	
	private float newRecordX, newRecordY;
	
	/**
	 * The last score written to scoreDigits. It becomes finalScore at game end.
	 */
	int displayedScore;
	
	/***
	 * This method runs when the gdx is running, and is the screen core update parts
	 * @param delta
	 */
	private void updatePlaying(float delta) {
		
		 // Check for the touch input to locate the support
	    if (Gdx.input.justTouched()) {
	    	
	        // Converts the pixel position into camera space. This happens only on a new touch, so
	        // the button checks below keep testing where the touch began.
	        camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
	        
	    }
	    
	       // The plate help shows once, after at least one alien fight, while the player is
	       // neither electrified nor launched. It also needs aliens to exist, no timed effects
	       // running, and the fight count unchanged since this screen was created.
	       if (!GameSettings.plateMsgShown && GameSettings.alienFightCount > 0) {
	    	
	            if (!world.player.electrified && !world.player.charging && world.aliens.size() > 0) {
	            	
	            	if (lastAlienFightCount == GameSettings.alienFightCount && effects.effects.size() == 0 && !GameSettings.plateMsgShown) {
	            	
	            		Float duration = 0.75f, duration2 = 1.7f; 
	            	
			            	// Moving to state 2 stops updatePlaying. render then waits for any new
			            	// touch to return to state 1, and drawHud shows the plate for as long
			            	// as state stays 2.
			            	helpPlateShown = true;
			            	state = 2;
			            	
			            	// The flag is saved right away, so the plate never shows again in
			            	// later sessions.
			            	GameSettings.plateMsgShown = true;
			            	GameSettings.save();
			            	
			            	a.a.d fadeInSequence = a.a.d.k();
			            	
			            	a.a.i shrinkTween = a.a.i.a(helpPlateItem.sprite, 3).a(0.1f,  0.1f);
				            tweenManager.a(shrinkTween);
				            a.a.d shrunkSequence = fadeInSequence.a(shrinkTween);
				            
				            // The coordinates passed here are the armour button position less 10
				            // on each axis. The later pair is the plate's saved home position.
				            a.a.i moveTween = a.a.i.a(helpPlateItem.sprite, 1).a(armourButtonSprite.getX() - 10, armourButtonSprite.getY() - 10);
				            tweenManager.a(moveTween);
				            shrunkSequence.a(moveTween);
				            
				            a.a.d showSequence = a.a.d.l();
				            
				            a.a.i growTween = a.a.i.a(helpPlateItem.sprite, 3, duration).a(1.0f, 1.0f);
				            tweenManager.a(growTween);
				            showSequence = showSequence.a(growTween);
				            
				            a.a.i returnTween = a.a.i.a(helpPlateItem.sprite, 1, duration).a(helpPlateX, helpPlateY);
				            tweenManager.a(returnTween);
				            showSequence = showSequence.a(returnTween);
				            
				            tweenManager.a(showSequence);
				            tweenManager.a(showSequence);
		            	
	            	}
		            
	            }
	    	
	    } else {
	    	
	    	// Now check for the second message
	    	
	    	if (!GameSettings.rocketMsgShown && GameSettings.fallCount > 1) {
	    		
	    		// This branch is reached when the plate message has already been shown or no alien
	    		// fight has happened yet, so the rocket help can come first. It needs at least two
	    		// recorded falls and no live timed effects.
	    		if (effects.effects.size() == 0) {
	    		
	    			// Example: while a 2.5 s effect is alive the timer stands still. The message
	    			// fires in the first frame after 4 s of effect-free time have built up.
	    			helpTimer += delta;
	    			
	    			if (helpTimer > 4.0f && !GameSettings.rocketMsgShown) {
	    	    		
	    	    		Float duration = 0.75f, duration2 = 1.7f; 
	    	        	
	    	            	helpRocketShown = true;
	    	            	state = 2;
	    	            	
	    	            	GameSettings.rocketMsgShown = true;
	    	            	GameSettings.save();
	    	            	
	    	            	a.a.d fadeInSequence = a.a.d.k();
	    	            	
	    	            	a.a.i shrinkTween = a.a.i.a(helpRocketItem.sprite, 3).a(0.1f,  0.1f);
	    		            tweenManager.a(shrinkTween);
	    		            a.a.d shrunkSequence = fadeInSequence.a(shrinkTween);
	    		            
	    		            // Same pattern as the plate help. It uses the emergency button
	    		            // position less 10 on each axis, and then the rocket help's home
	    		            // position.
	    		            a.a.i moveTween = a.a.i.a(helpRocketItem.sprite, 1).a(emergencyButtonSprite.getX() - 10, emergencyButtonSprite.getY() - 10);
	    		            tweenManager.a(moveTween);
	    		            shrunkSequence.a(moveTween);
	    		       
	    		            a.a.d showSequence = a.a.d.l();
	    		            
	    		            a.a.i growTween = a.a.i.a(helpRocketItem.sprite, 3, duration).a(1.0f, 1.0f);
	    		            tweenManager.a(growTween);
	    		            showSequence = showSequence.a(growTween);
	    		            
	    		            a.a.i returnTween = a.a.i.a(helpRocketItem.sprite, 1, duration).a(helpRocketX, helpRocketY);
	    		            tweenManager.a(returnTween);
	    		            showSequence = showSequence.a(returnTween);
	    		            
	    		            tweenManager.a(showSequence);
	    		            tweenManager.a(showSequence);
	    	        	
	    	    	}
				
	    		};
	    		
	    	};
	    	
	    };
	    
	    // A held touch acts only while neither the world nor the player is in state 2 and the
	    // player has not fallen off.
	    if (Gdx.input.isTouched() && world.state != 2 && world.player.state != 2 && !world.fellOff) {
	    	
	    	// With no charge, each 0.1 s of holding fires one round of error feedback. A 1 s hold
	    	// gives about ten of them.
	    	if (world.player.charge <= 0) {
		    
		    	world.player.chargeTimer += delta;
		    	
		    	if (world.player.chargeTimer > 0.1f) {
		    		
			    	// Shake the bars
		    		
		    		a.a.d.k();
		    		
		    		// Four sequences on the same four sprites, with alternating 0.0 and 1.0
		    		// targets. The second to fourth sequences are given 0.35, 0.7 and 1.05 in
		    		// turn.
		    		a.a.d sequence1 = a.a.d.l()
		    				.a(a.a.i.a(gaugeNeedle, 5, 0.35f).d(0.0f))
		    				.a(a.a.i.a(gaugeBack, 5, 0.35f).d(0.0f))
		    				.a(a.a.i.a(emptyRight, 5, 0.35f).d(0.0f))
		    				.a(a.a.i.a(emptyLeft, 5, 0.35f).d(0.0f));
		            
					tweenManager.a(sequence1);
		    		
		    		a.a.d sequence2 = a.a.d.l().
					a(a.a.i.a(gaugeNeedle, 5, 0.35f)
		    		.d(1.0f)
		    		).a(a.a.i.a(gaugeBack, 5, 0.35f)
		    		.d(1.0f)
		    		).a(a.a.i.a(emptyRight, 5, 0.35f)
		    		.d(1.0f)
		    		).a(a.a.i.a(emptyLeft, 5, 0.35f)
		    		.d(1.0f)
		    		);
		            
					tweenManager.a(sequence2);
		                
		                sequence2.a(0.35f);
		            
		            a.a.d sequence3 = a.a.d.l().
					a(a.a.i.a(gaugeNeedle, 5, 0.35f)
		    		.d(0.0f)
		    		).a(a.a.i.a(gaugeBack, 5, 0.35f)
		    		.d(0.0f)
		    		).a(a.a.i.a(emptyRight, 5, 0.35f)
		    		.d(0.0f)
		    		).a(a.a.i.a(emptyLeft, 5, 0.35f)
		    		.d(0.0f)
		    		);
		            
					tweenManager.a(sequence3);
		                
		              sequence3.a(0.7f);
		            
		              a.a.d sequence4 = a.a.d.l().
					a(a.a.i.a(gaugeNeedle, 5, 0.35f)
		    		.d(1.0f)
		    		).a(a.a.i.a(gaugeBack, 5, 0.35f)
		    		.d(1.0f)
		    		).a(a.a.i.a(emptyRight, 5, 0.35f)
		    		.d(1.0f)
		    		).a(a.a.i.a(emptyLeft, 5, 0.35f)
		    		.d(1.0f)
		    		);
		            
					tweenManager.a(sequence4);
		                
					a.a.d error = (a.a.d)sequence4.a(1.05f);
					
					tweenManager.a(error);
		                
		            // Now add the bar break effect
		                
		            effects.addEffect(emptyRight, 1.35f);
				    
				    world.player.chargeTimer = 0;
				    
				    // One draw picks one of three equal bands. The chosen sound is stopped first,
				    // so a repeat starts it from the beginning.
				    float variation = random.nextFloat();
				    
				    if (variation < 0.33f) {
				    	
				    	Assets.tapErrorSound1.stop();
				    
			    		Assets.playSound(Assets.tapErrorSound1);
			    		
				    }
				    
				    else if (variation < 0.66f){
				    	
				    	Assets.tapErrorSound2.stop();
					    
			    		Assets.playSound(Assets.tapErrorSound2);
				    		
				    }
				    
				    else {
				    	
				    	Assets.tapErrorSound3.stop();
					    
			    		Assets.playSound(Assets.tapErrorSound3);
				    	
				    }
		            
		    	}
		    }
		    
		    // Now determine if the blob is ejecting or just taken
		 
	    	else if (world.player.charge > 0 && world.state != 2 && 
			world.player.state != 2 && 
			            
			// Ensures the player doesn't touch buttons
					
			  !Geometry.containsPoint(pauseButtonSprite.getBoundingRectangle(), touchPoint.x, touchPoint.y) &&
				!Geometry.containsPoint(emergencyButtonSprite.getBoundingRectangle(), touchPoint.x, touchPoint.y) &&
					!Geometry.containsPoint(armourButtonSprite.getBoundingRectangle(), touchPoint.x, touchPoint.y) && 
		     world.player.charge > 0 )
	    	{		    		    		
		    	
	    	    // Launch the object
	    	    
	    	    if (world.player.overlayRegion == null) {
	    	    	
	    	    	// Only new touches count, so a long hold adds one use. updateHandSprites turns
	    	    	// this count into the hint pair.
	    	    	if (Gdx.input.justTouched()) {GameSettings.manualRocketUses++;};
		    	    
	    	    	// At 5.6 or more the full launch always runs. Below that, the strength scales
	    	    	// with charge/7, and the launch runs only while upward speed is under 11 times
	    	    	// that strength. Example: a charge of 3.5 gives 2.1 × 0.5 = 1.05, so it
	    	    	// launches while velocity.y < 11.55.
	    	    	if (world.player.charge >= 5.6f) {
	    	
	    	    	world.player.launch(0.80f, 2.0f, false, "data/blobpluft.p");
	    			
	    	    	} else { if (world.player.velocity.y < 11.0f*(2.1f*(world.player.charge/7.0f))) {
	    	    		
	    	    	world.player.launch(0.85f, 2.1f*(world.player.charge/7.0f), false, "data/blobpluft.p");
	    	        
	    	    	}}
	    			    			
	    			// Every 0.1 s of holding removes 7 charge. From 90, thirteen ticks (1.3 s)
	    			// would reach -1 before clampCharge runs.
	    			world.player.chargeTimer += delta;
	    			
	    			if (world.player.chargeTimer > 0.1f) {
	    		    
	    			    world.player.charge -= 7.0f;
	    			    
	    			    world.player.clampCharge();
	    			    
		    				updateHandSprites();
		    			    
		    			    // The timer restarts for the next tick. The pitch then played is 1
		    			    // plus charge/100, plus 0.2 below 50. Charge 80 gives 1.8, charge 40
		    			    // gives 1.6 and an empty charge gives 1.2.
		    			    world.player.chargeTimer = 0;
		    			    
		    			    // Pitch rises with the remaining charge
		    			    Assets.playSoundPitched(Assets.jactoBlobSound, 1.0f, 1+(world.player.charge/100)*1.0f + (world.player.charge < 50.0f ? 0.2f : 0.0f));
	    			}
	    		    
	    	    } else {
	    	    	
	    	    	    // With an overlay region set, holding neither launches nor drains charge,
	    	    	    // and the drain timer restarts.
	    	    	    world.player.chargeTimer = 0;
	    	    }
	    				    
		    }
	    		    
	    }
		    	    		    	    
	    // Now check if the game has been tilted (LEFT AND RIGHT)
	    
	    if (Gdx.app.getType() == ApplicationType.Android) {
	    
	    // The reading is divided by 1.25 and squared, then given its sign back and clamped to ±10.
	    // A reading of 2.5 gives 4, -3 gives -5.76, and anything past about 3.95 either way hits
	    // the limit.
	    float accel = ((Gdx.input.getAccelerometerX()/1.25f)*(Gdx.input.getAccelerometerX()/1.25f))*1.0f;
	    
	    if (Gdx.input.getAccelerometerX() < 0) {accel *= -1;};
	    
	    if (accel > 10) {accel = 10;};
	    
	    if (accel < -10) {accel = -10;};
	    	    
	    // The world gets the shaped value. Negative values count as a tilt to the right, matching
	    // the keyboard branch below.
	    world.update(delta, accel);
	    
	    // Now check to see if there has been a drastic tilt change
	    
	    if(wasTiltingRight && accel < 0 || !wasTiltingRight && accel > 0) {
	    	
	         tiltTimer += delta;
	    	
	    }
	    
	    if (wasTiltingRight && accel > 0 || !wasTiltingRight && accel < 0) {
	    	
	    	     tiltTimer = 0;
	    }
	    
	    // A zero reading counts as not right, so the frames after a level reading are counted as a
	    // left tilt.
	    wasTiltingRight = accel < 0;
	    
	    // After a long tilt to one side, fill the area above the player with coins once
	    
	    if (tiltTimer > 15) {
	    	
	        // world.paused is set after the fill. It is the guard that keeps the fill from running
	        // again while it stays true.
	        if (!world.paused) {
	    	
	    	   // With no cursor set, the fill starts at spawnLimit/3.5. Example: a spawnLimit of
	    	   // 700 puts it at 200.
	    	   if (world.spawnCursor == 0) {
	    	   
	    	       world.spawnCursor = world.spawnLimit/3.5f;
	    	   
	    	   } 
	    	
	    	   // If the player is less than 25 below the cursor, or anywhere above it, spawnLimit
	    	   // grows by 25.
	    	   if (world.player.position.y > world.spawnCursor - 25) {
	    		   
	    		   world.spawnLimit += 25;
	    		   
	    	   }
	    	
	    	 // Capping the charge at 5 keeps it under 5.6, so later launches use the scaled
	    	 // strength.
	    	 if (world.player.charge > 5) {
	    		 
	    		 world.player.charge = 5;
	    	 }
	    	
	    	   // 11 columns by 125 rows (j from 0 to 248 in steps of 2) add 1375 objects to
	    	   // world.coins. They reach from spawnCursor up to 248 above it.
	    	   for (int i = 0; i < 11; i++) {
	    	
	    	for (int j = 0; j < 250; j+=2) {
	    		
	    		// Columns run from x = -1 (i = 0) to about 8.09 (i = 10), in steps of about 0.909.
	    		float columnX = i*0.90909094f-1.0f;
	    		
	    		Explosion coin = new Explosion(columnX, world.spawnCursor + j, 4);
	        	
				world.coins.add(coin);
	    		
	    	}
 
	         }
	      
	       world.paused = true;
	    	   
	        }
	       
	      }
	    
	    } else { //NOT ANDROID
	    	
	    	// Keyboard control has no tilt timer and no coin fill. With both arrows held, RIGHT
	    	// wins because it is checked last.
	    	float accel = 0;
	    	
	    	// Keyboard control gives a fixed ±7 during play. LEFT is positive and RIGHT is
	    	// negative, as the accelerometer reads a tilt to that side.
	    	if (Gdx.input.isKeyPressed(com.badlogic.gdx.Input.Keys.LEFT)) accel = 7f;
    	    if (Gdx.input.isKeyPressed(com.badlogic.gdx.Input.Keys.RIGHT)) accel = -7f;
	    	
    	    world.update(delta, accel);
	    	
	    }
	    
	    // Refresh the score digits when the score changes
	    
	    if (world.score != displayedScore) {
	    	
	    	// setText runs only when the score changes, not on every frame.
	    	displayedScore = world.score;
	    	
	    	scoreDigits.setText(Integer.toString(displayedScore), "");
	    	
	    }
	    
	    // Now determine if the player is getting higher
	    
	    if (world.player.position.y < GameSettings.maxHeight) {
	    	
	    	// Below the stored best, the indicator climbs in proportion. At or above it the record
	    	// branch runs instead, which is also where every frame goes while the best is still 0
	    	// and y is not negative.
	    	rulerIndicatorSprite.setPosition(rulerIndicatorSprite.getX(), rulerBaseY + rulerSprite.getHeight() * (world.player.position.y/GameSettings.maxHeight));
	    }
	    
	    else {
	    	
	    	// The new-record animation runs at most once per screen. It also requires the screen
	    	// to be in state 1 and a previous best above 0.
	    	if (!newRecordShown && state == 1) {
	    	
	    		// The flag is set before the best-height test, so in a run with no earlier best
	    		// the one chance passes without a sequence.
	    		newRecordShown = true;
	    		
	    		if (GameSettings.maxHeight > 0) {
	    			
	    			// Pull a slick animation
	    			
	    			Float duration = 0.65f;
	    			
	    			// Initially, the item is transparent
	    	    	
	            	Color color1 = newRecordItem.sprite.getColor();
	    			
	            	// The sprite starts fully transparent. The colour is written back with
	            	// setColor so the sprite takes the new alpha.
	            	color1.set(color1.r, color1.g, color1.b, 0);
	            	
	    			newRecordItem.sprite.setColor(color1);
	    			
	    			// The chain starts from the ruler indicator's current position and ends at the
	    			// home position saved in the constructor. It is followed by an
	    			// ExplosionEffectAction for this screen, given 3.0.
	    			a.a.d timeline1 = a.a.d.k()
	            	.a(a.a.i.a(newRecordItem.sprite, 3)
	            					.a(0.1f,  0.1f))
	            	.a(a.a.i.a(newRecordItem.sprite, 5)
        					.d(0.0f))
	            	.a(a.a.i.a(newRecordItem.sprite, 1)
	            					.a(rulerIndicatorSprite.getX(), rulerIndicatorSprite.getY()));
	            	
	            	a.a.i fadeTween = a.a.i.a(newRecordItem.sprite, 5, duration)
    	            			.d(1.0f);
	            	tweenManager.a(fadeTween);
	            	timeline1 = timeline1.a(fadeTween);
	            	
	            	a.a.i moveTween = a.a.i.a(newRecordItem.sprite, 1, duration).a(newRecordX,newRecordY);
	            	tweenManager.a(moveTween);
	            	timeline1 = timeline1.a(moveTween);
	            	
	            	a.a.i scaleTween = a.a.i.a(newRecordItem.sprite, 3, duration)
				            	.a(1.0f,  1.0f);
	            	tweenManager.a(scaleTween);
	            	timeline1 = timeline1.a(scaleTween);
		        
		            a.a.i callTween = (a.a.i) a.a.i.a(new ExplosionEffectAction(this))
		            				.a(3.0f);
		            tweenManager.a(callTween);
		            timeline1 = timeline1.a(callTween);
		            
		            tweenManager.a(timeline1);
		            
		            // A 2.5 s timed effect, so render draws the record sprite over the HUD for
		            // that long.
		            newRecordEffect = effects.addEffect(newRecordItem.sprite, 2.5f);
	    			
	    		} 
	    		
	    	}
	    	
	    }
	   
	    // render's switch has no branch for state 3. From then on it neither runs the play logic
	    // nor draws the HUD, only the world and the timed-effect sprites.
	    if (world.state == 1) {
	    	
	    	state = 3;
	    	
	    }
	    
	    // Now determine if the game has been ended
	    
	    if (world.state == 2) {
	    	
	    	// the world has ended
	    	
	    	state = 4;
	    	
			    // World state 2 has just set screen state 4, and render keeps calling this method
			    // in state 4, so this block runs every frame until the screen is switched. A
			    // fall-off first waits 0.9 s of clamped time.
			    if (world.fellOff) {
			    	
					this.fellOffTimer += delta;
					
				}
				
			    if (!world.fellOff || (world.fellOff && this.fellOffTimer > 0.9f)) {
			    	
			    	// Moves to the next screen automatically
	    	
			    	finalHeight = (int)world.maxHeight;
			    	
			    	// The final score is the displayed score, which matches world.score after the
			    	// refresh earlier in the same call.
			    	finalScore = displayedScore;
			    	
			    	// Each best is replaced only when beaten. The droplet count is compared as a
			    	// float and stored truncated.
			    	if (GameSettings.maxHeight < finalHeight) GameSettings.maxHeight = finalHeight;
			    	
			    	if (GameSettings.maxDroplets < dropletsCollected) GameSettings.maxDroplets = (int)dropletsCollected;
			    	
			    	if (GameSettings.maxScore < finalScore) GameSettings.maxScore = finalScore;
			    	
			    	if (world.fellOff) {
			    		
			    	// Only fall-offs are counted, and two of them are needed before the rocket
			    	// help can appear.
			    	GameSettings.fallCount++;
			    	
					}
			    	
			    	// One save covers the records and the fall count before the screen changes.
			    	GameSettings.save();
			    	
			    	// This screen is passed on with finalHeight and finalScore already set.
			    	game.setScreen(new GameOverScreen(game, this));
			    	
				}
					    	
	    }
	    	
	  }
	
	/***
	 * This method is called in the render() of this screen object
	 * @param delta
	 */
	private void drawHud(float delta) {
		 
		 // Draw order sets the layering: gauge, needle, empty bar, hints, bonus icons, ruler,
		 // help, counters, explosion, and the buttons last, on top of the rest.
		 gaugeBack.draw(batch);
		 
		 // The full overlay shows only when charge equals maxCharge exactly.
		 if (world.player.charge == world.player.maxCharge) gaugeFull.draw(batch);
		 
		// And draw the gauge needle
		 
		 gaugeAngle = (world.player.charge/(GameSettings.doubleCapacity ? 2:1))*2.7f;
		 
		 // Charge is halved with doubleCapacity, so both sizes map 0 to 100 onto 0 to 270 degrees.
		 // Taking that from 225 gives 225 when empty, 90 at half and -45 when full.
		 gaugeAngle = 270.0f - gaugeAngle - 45.0f;
		 
		 // A copy of the batch colour is saved, the needle is drawn with its own alpha, and the
		 // saved colour is then put back.
		 savedColor = batch.getColor().cpy();
		 	
		 // batch.draw with a region uses the batch colour, not the sprite's, so the needle's own
		 // alpha is copied in to let any alpha set on gaugeNeedle show.
		 batch.setColor(savedColor.r, savedColor.g, savedColor.b, gaugeNeedle.getColor().a);
		 
		 // The needle is rotated around its centre at unit scale, and the last argument makes the
		 // rotation clockwise.
		 batch.draw(gaugeNeedle, gaugeNeedle.getX(), gaugeNeedle.getY(),gaugeNeedle.getWidth()/2, gaugeNeedle.getHeight()/2,
				 gaugeNeedle.getWidth(), gaugeNeedle.getHeight(),  1.0f,  1.0f, gaugeAngle, true);
		 
		 // Restores the saved colour so later draws are not tinted with the needle alpha.
		 batch.setColor(savedColor.r, savedColor.g, savedColor.b, savedColor.a);
		 
		 if (world.player.charge <= 0) emptyLeft.draw(batch);
		 
		// The tap hint shows only before the world starts moving (world state 0), at full charge,
		// and while the player is not launched.
		if ((world.player.charging == false) && world.player.charge >= world.player.maxCharge && (world.state == 0)) {
			
			// handSprite and tapSprite are whichever pair updateHandSprites chose last.
			handSprite.draw(batch);
			
			tapSprite.draw(batch);

		}
		
		if (GameSettings.doubleDrops) {
		doubleDropSprite.draw(batch);}
		
		if (GameSettings.doubleCapacity) {
		doubleContainerSprite.draw(batch);}
		
		// Shows while the player carries an overlay region, the same condition under which touches
		// do not launch.
		if (world.player.overlayRegion != null) topIconSprite.draw(batch);
		 
		if (GameSettings.maxHeight > 0) {
		 
			rulerSprite.draw(batch);
			
			if (newRecordShown) {
				
				rulerRedSprite.draw(batch);
				
			}
			
			rulerIndicatorSprite.draw(batch);
			
		}
		
		// Both help sprites stay hidden outside state 2. Once a flag is set, its sprite is drawn
		// in every later state 2 of this screen.
		if (state == 2) {
			
			if (helpPlateShown) {
				
				helpPlateItem.sprite.draw(batch);
			}
			
			if (helpRocketShown) {
				
				helpRocketItem.sprite.draw(batch);
			}
			
		}
		
		 // And draws the counters
		 
		 emergencyDigits.drawSprites();
		 armourDigits.drawSprites();
		 scoreDigits.drawSprites();
		 
		 if (explosionEffect != null) {
				
			 explosionEffect.draw(batch, delta);
			 
			}
		 
	     spriteManager.drawItems();
		 
	}
	
	/**
	 * Static, so it needs no screen instance. dispose and pause call it here. A sound added to
	 * Assets stays playing through these calls unless it is listed.
	 */
	public static void stopAllSounds() {
		
		// Stops all sounds (this method is called when moving between screens)
		
		Assets.jumpSound.stop();
		
		Assets.highJumpSound.stop();
		
		Assets.dropSound1.stop();
		
		Assets.dropSound2.stop();
		
		Assets.dropSound3.stop();
		
		Assets.dropSound4.stop();
		
		Assets.electricSound.stop();
		
		Assets.armorRedSound.stop();
		
		Assets.faquirSound.stop();
		
		Assets.jactoBlobSound.stop();
		
		Assets.spaceNaveSound.stop();
		
		Assets.minaExplosionSound.stop();
	
		Assets.jactoSound.stop();
		
		Assets.jetSound21.stop();
		
		Assets.jetSound26.stop();
		
		Assets.jetSound30.stop();
		
		Assets.volcanoSound.stop();
		
		Assets.alienSound.stop();
		
		Assets.balloonsSound.stop();
		
		Assets.msSound1.stop();
		
		Assets.msSound2.stop();
	
		Assets.msBakaraSound.stop();
		
		Assets.msHaaaaSound.stop();
		
		Assets.fallSound1.stop();
		
		Assets.fallSound2.stop();
		
		Assets.fallSound3.stop();
		
		Assets.scSound1.stop();
		
		Assets.scSound2.stop();
		
		Assets.scSound3.stop();
		
		Assets.scSound4.stop();
		
		Assets.scSound5.stop();
		
		Assets.scSound6.stop();
		
		Assets.scOpaSound.stop();
		
		Assets.slSound1.stop();
		
		Assets.slSound2.stop();
		
		Assets.slIaiiiiSound.stop();
		
		Assets.slRisolongoSound.stop();
		
		Assets.tapErrorSound1.stop();
		
		Assets.tapErrorSound2.stop();
		
		Assets.tapErrorSound3.stop();
		
		Assets.ufoWinSound1.stop();
		
		Assets.ufoWinSound2.stop();
		
		Assets.ufoLoseSound1.stop();
		
		Assets.ufoLoseSound2.stop();
		
		Assets.getReadySound.stop();		
		
	}
	
	/**
	 * Fewer than 2 manual uses show pair 3, 2 or 3 uses show pair 2, and 4 or more show pair 1.
	 * Example: after the third launch touch the count is 3, so pair 2 stays.
	 */
	private void updateHandSprites() {
		
		if (GameSettings.manualRocketUses < 2) {
			
			handSprite = handSprite3;
			tapSprite = tapSprite3;
			
		} else if (GameSettings.manualRocketUses <= 3) {
			
			handSprite = handSprite2;
			tapSprite = tapSprite2;
			
		} else {
			
			handSprite = handSprite1;
			tapSprite = tapSprite1;
			
		}
		
	};
	
	/**
	 * Each chosen sound is stopped before it plays, so a repeat restarts it rather than layering.
	 */
	public final void playRandomSparkSound() {
		
		// This is a 55% chance of any spark sound, then one of seven sounds at 10% each, or
		// silence for the other 30%. Each sound therefore plays about 5.5% of the time. It never
		// plays while the player is electrified or launched.
		if (!world.player.electrified && !world.player.charging &&
		random.nextFloat() < 0.55f) { 
				
	        // Example: a second draw of 0.25 falls in the 0.2 to 0.3 band and plays scSound3,
	        // while 0.85 plays nothing.
	        float rand = random.nextFloat();
				    	
			// Now pick a sound effect randomly
					    	
			  if (rand < 0.1f) {
				    		
			      Assets.scSound1.stop();
				    		
			      Assets.playSound(Assets.scSound1);
					    	
				} else if (rand < 0.2f){
						    		
					 Assets.scSound2.stop();
						    		
					 Assets.playSound(Assets.scSound2);
						    	
					} else if (rand < 0.3f) {
						    		
				      Assets.scSound3.stop();
						    		
					  Assets.playSound(Assets.scSound3);
						    	
					} else if (rand < 0.4f) {
					    		
					  Assets.scSound4.stop();
					    		
					  Assets.playSound(Assets.scSound4);
					    	
					} else if (rand < 0.5f) {
					    		
					  Assets.scSound5.stop();
						    		
					  Assets.playSound(Assets.scSound5);
						    	
					} else if (rand < 0.6f) {
						    		
						  Assets.scSound6.stop();
						    		
						  Assets.playSound(Assets.scSound6);
					      
					} else if (rand < 0.7f) {
				    		
						  Assets.scOpaSound.stop();
							    		
						  Assets.playSound(Assets.scOpaSound);
						
					}
					    	
		}
					
	}
	
	/**
	 * Runs after a counter change. An item whose count is 0 has its toggle forced off, its button
	 * switched to the off art and the setting saved. The digits and the hint pair are then
	 * rebuilt.
	 */
	public final void refreshToggles() {
			
		if (GameSettings.rocketCount == 0) {
			
			GameSettings.emergencyRocketActive = false;
			
			emergencyButtonSprite.setRegion(Assets.emergencyButtonOff);
			
			GameSettings.save();
			
		}
		
		if (GameSettings.armorCount == 0) {
			
			GameSettings.armorActive = false;
			
			armourButtonSprite.setRegion(Assets.armourButtonOff);
			
			GameSettings.save();
			
		}
		
		// Runs even when neither count is 0, so the counters always show the current values.
		rebuildDigits();
		
		updateHandSprites();
		
	}
	
	/**
	 * Builds new counter groups rather than editing the old ones. References held to the old
	 * groups' sprites no longer point at what drawHud draws.
	 */
	public final void rebuildDigits() {
		
		// Layer 1 when the item is active and 2 when it is not. Both lines express the same rule.
		int emergencyLayer = GameSettings.emergencyRocketActive ? 1:2;
		
		int armourLayer = !GameSettings.armorActive ? 2:1;
		
		emergencyDigits = new TextSpriteGroup(batch);
		
		ShopUtils.populateDigits(emergencyDigits, emergencyLayer);
		
		emergencyDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "emrRchr1"));
		
		emergencyDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "emrRchr2"));
		
		emergencyDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "emrRchr3"));
		
		emergencyDigits.setText(Integer.toString(GameSettings.rocketCount), "0");
		
		armourDigits = new TextSpriteGroup(batch);
		
		ShopUtils.populateDigits(armourDigits, armourLayer);
		
		armourDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "Armorchr1"));
		
		armourDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "Armorchr2"));
		
		armourDigits.addSprite(SpriteFactory.createSprite(Assets.numberDigit0, "ecr4", "Armorchr3"));
		
		armourDigits.setText(Integer.toString(GameSettings.armorCount), "0");
		
	}
	
	@Override
	public final void dispose() {
		
		// Sounds are stopped before the batch is disposed. The batch was also given to the
		// renderer, the digit groups and spriteManager, so none of them can draw after this.
		PlayScreen.stopAllSounds();
		batch.dispose();
		
	}
	
	public final void useEmergencyRocket() {
		
		// The launch runs before the count check, so it happens whether or not a rocket is left.
		// Only the count, sequences, save and timed effects depend on one.
		world.player.launch(3.3f, 1.7f, true, "data/blobpluft.p");
       
		if (GameSettings.rocketCount > 0) {
		
			Float duration = 0.65f, scale = 1.7f;
			
			GameSettings.rocketCount--;
			// The count drops before refreshToggles, so at 0 the toggle is switched off and the
			// counters are rebuilt. The digit sequences below then use the new group's sprites.
			refreshToggles(); 
			
			// Only the first call in this screen builds the sequences. Later calls just write the
			// new count.
			if (!emergencyAnimated) {
		
				emergencyAnimated = true;
				
				// Shrink the rocket and its text onto the emergency button
				
				a.a.d timeline1 = a.a.d.k();
				
				a.a.i rocketShrink = a.a.i.a(emergencyItem.sprite, 3).a(0.1f,  0.1f);
				tweenManager.a(rocketShrink);
				timeline1 = timeline1.a(rocketShrink);
	            
				// Rocket and label are both given the emergency button position less 10 on each
				// axis, and later their saved home positions.
				a.a.i rocketToButton = a.a.i.a(emergencyItem.sprite, 1).a(emergencyButtonSprite.getX() - 10, emergencyButtonSprite.getY() - 10);
				tweenManager.a(rocketToButton);
				timeline1 = timeline1.a(rocketToButton);
	            
				a.a.i textShrink = a.a.i.a(emergencyTextItem.sprite, 3).a(0.1f,  0.1f);
				tweenManager.a(textShrink);
				timeline1 = timeline1.a(textShrink);
	            
				a.a.i textToButton = a.a.i.a(emergencyTextItem.sprite, 1).a(emergencyButtonSprite.getX() - 10, emergencyButtonSprite.getY() - 10);
				tweenManager.a(textToButton);
				timeline1 = timeline1.a(textToButton);
				
				tweenManager.a(timeline1);
	            
				// Then grow them back into place
				
				a.a.d textSequence = a.a.d.l();
				
				a.a.i textGrow = a.a.i.a(emergencyTextItem.sprite, 3, duration).a(1.0f,  1.0f);
				tweenManager.a(textGrow);
				textSequence = textSequence.a(textGrow);
				
				a.a.i textBack = a.a.i.a(emergencyTextItem.sprite, 1, duration).a(emergencyTextX, emergencyTextY);
				tweenManager.a(textBack);
				textSequence = textSequence.a(textBack);
				
				tweenManager.a(textSequence);
	            
				a.a.d rocketSequence = a.a.d.l();
				
				a.a.i rocketGrow = a.a.i.a(emergencyItem.sprite, 3, duration).a(1.0f,  1.0f);
				tweenManager.a(rocketGrow);
				rocketSequence = rocketSequence.a(rocketGrow);
				
				a.a.i rocketBack = a.a.i.a(emergencyItem.sprite, 1, duration).a(emergencyX, emergencyY);
				tweenManager.a(rocketBack);
				rocketSequence = rocketSequence.a(rocketBack);
				
				tweenManager.a(rocketSequence);

				// Pulse the rocket counter
				
				a.a.d digitsUp = a.a.d.l();
				
				// Indexes 0 to 2 of the new emergency group are given 1.7 and later 1.0.
				// CoinLabelUpdater and RocketAnimationEndOne, both built with this screen, are
				// placed between and after these.
				a.a.i digit0Up = a.a.i.a(emergencyDigits.sprites.get(0), 3, duration).a(scale,  scale);
				tweenManager.a(digit0Up);
				digitsUp = digitsUp.a(digit0Up);
				
				a.a.i digit1Up = a.a.i.a(emergencyDigits.sprites.get(1), 3, duration).a(scale,  scale);
				tweenManager.a(digit1Up);
				digitsUp = digitsUp.a(digit1Up);
				
				a.a.i digit2Up = a.a.i.a(emergencyDigits.sprites.get(2), 3, duration).a(scale,  scale);
				tweenManager.a(digit2Up);
				digitsUp = digitsUp.a(digit2Up);
				
				tweenManager.a(digitsUp);
	            
				a.a.d countSequence = a.a.d.l().a(a.a.i.a(new CoinLabelUpdater(this)));
				tweenManager.a(countSequence);
	            
				a.a.d digitsDown = a.a.d.l();
				
				a.a.i digit0Down = (a.a.i) a.a.i.a(emergencyDigits.sprites.get(0), 3, duration).a(1.0f,  1.0f).a(duration);
				tweenManager.a(digit0Down);
				digitsDown = digitsDown.a(digit0Down);
				
				a.a.i digit1Down = (a.a.i) a.a.i.a(emergencyDigits.sprites.get(1), 3, duration).a(1.0f,  1.0f).a(duration);
				tweenManager.a(digit1Down);
				digitsDown = digitsDown.a(digit1Down);
				
				a.a.i digit2Down = (a.a.i) a.a.i.a(emergencyDigits.sprites.get(2), 3, duration).a(1.0f,  1.0f).a(duration);
				tweenManager.a(digit2Down);
				digitsDown = digitsDown.a(digit2Down);
				
				tweenManager.a(digitsDown);
	            
				a.a.d resetSequence = a.a.d.l().a(a.a.i.a(new RocketAnimationEndOne(this)));
				tweenManager.a(resetSequence);
				tweenManager.a(resetSequence);
				
			} else {
				
				emergencyDigits.setText(Integer.toString(GameSettings.rocketCount), "0");
				
			}
			
			GameSettings.save();
			
			// Timed effects keep the label drawn for 1.95 s (0.65 × 3) and the rocket for 1.3 s
			// (0.65 × 2). This also holds for calls that skip the sequences.
			effects.addEffect(emergencyTextItem.sprite, duration*3.0f);
			effects.addEffect(emergencyItem.sprite, duration*2.0f);
			
		}
		
	};
	
	/**
	 * Does nothing once emergencyAnimated is set, so it runs at most once per screen, and not at
	 * all after useEmergencyRocket has built its sequences.
	 */
	public final void playEmergencyIntro() {
		
		if (!emergencyAnimated) {
			
			emergencyAnimated = true;
			
			Float duration = 0.85f, scale = 1.7f;
			
			emergencyAnimated = true;
			
			a.a.d timeline1 = a.a.d.k();
			
			a.a.i fullSize = a.a.i.a(emergencyItem.sprite, 3).a(1.0f,  1.0f);
			tweenManager.a(fullSize);
			a.a.d placedSequence = timeline1.a(fullSize);
            
			a.a.i placeTween = a.a.i.a(emergencyItem.sprite, 1).a(emergencyX, emergencyY);
			tweenManager.a(placeTween);
			placedSequence.a(placeTween);
            
			a.a.d moveSequence = a.a.d.l();
			
			// The rocket is first given full size at its home position, then the emergency button
			// position less 10 on each axis and 0.1, with a duration of 0.85.
			a.a.i toButton = a.a.i.a(emergencyItem.sprite, 1, duration).a(emergencyButtonSprite.getX() - 10, emergencyButtonSprite.getY() - 10);
			tweenManager.a(toButton);
			moveSequence = moveSequence.a(toButton);
            
			a.a.i shrink = a.a.i.a(emergencyItem.sprite, 3, duration).a(0.1f, 0.1f);
			tweenManager.a(shrink);
			moveSequence = moveSequence.a(shrink);
			
			tweenManager.a(moveSequence);
			
			a.a.d digitsUp = a.a.d.l();
			
			a.a.i digit0Up = (a.a.i) a.a.i.a(emergencyDigits.sprites.get(0), 3).a(scale,  scale).a(duration);
			tweenManager.a(digit0Up);
			digitsUp = digitsUp.a(digit0Up);
			
			a.a.i digit1Up = (a.a.i) a.a.i.a(emergencyDigits.sprites.get(1), 3).a(scale,  scale).a(duration);
			tweenManager.a(digit1Up);
			digitsUp = digitsUp.a(digit1Up);
			
			a.a.i digit2Up = (a.a.i) a.a.i.a(emergencyDigits.sprites.get(2), 3).a(scale,  scale).a(duration);
			tweenManager.a(digit2Up);
			digitsUp = digitsUp.a(digit2Up);
			
			tweenManager.a(digitsUp);
			
			a.a.d digitsDown = a.a.d.l();
			
			a.a.i digit0Down = (a.a.i) a.a.i.a(emergencyDigits.sprites.get(0), 3, duration).a(1.0f,  1.0f).a(duration);
			tweenManager.a(digit0Down);
			digitsDown = digitsDown.a(digit0Down);
			
			a.a.i digit1Down = (a.a.i) a.a.i.a(emergencyDigits.sprites.get(1), 3, duration).a(1.0f,  1.0f).a(duration);
			tweenManager.a(digit1Down);
			digitsDown = digitsDown.a(digit1Down);
			
			a.a.i digit2Down = (a.a.i) a.a.i.a(emergencyDigits.sprites.get(2), 3, duration).a(1.0f,  1.0f).a(duration);
			tweenManager.a(digit2Down);
			digitsDown = digitsDown.a(digit2Down);
			
			tweenManager.a(digitsDown);
			
			a.a.d resetSequence = a.a.d.l().a(a.a.i.a(new RocketAnimationEndTwo(this)));
			tweenManager.a(resetSequence);
			tweenManager.a(resetSequence);
				
			effects.addEffect(emergencyItem.sprite, duration);
			
			// The rocket sprite stays drawn for 0.85 s through its timed effect, and ufoWinSound2
			// plays at once.
			Assets.playSound(Assets.ufoWinSound2);
			
		}
		
	};
	
	@Override
	public final void hide() {
		
	}
	
	@Override
	public final void pause() {
		
		PlayScreen.stopAllSounds();
		
		// Only state 1 becomes 2. Other states are left as they are, so a countdown or a game over
		// carries on after resume.
		if (state == 1) state = 2;
		
		// Saving here keeps the settings changed during the run when the app is paused.
		GameSettings.save();
	}
	
	/**
	 * This is the screen's basic rendering method
	 * @param delta
	 */
	@Override
	public final void render(float delta) {
				
		// Updates use a clamped step, drawing uses the real delta
		float step;
		
		// Example: a 0.25 s hitch advances effects, tweenManager and the game by only 0.1 s, while
		// the particle and electric draws below still get the real delta.
		if (delta > 0.1f) step = 0.1f;
		else step = delta;
		
		// Advance the timed effects and drop the expired ones
		
		SpriteEffects timedEffects = effects;
		
		boolean anyExpired = false;
		
		// Ageing and removal are split. Entries are only marked dead in this for-each, because
		// removing from an ArrayList during its iteration throws ConcurrentModificationException.
		for (TimedEffect timedEffect : (ArrayList<TimedEffect>) timedEffects.effects) {
			
			timedEffect.elapsed += step;
			
			if (timedEffect.elapsed > timedEffect.duration) {
				
				timedEffect.dead = true;
				
				anyExpired = true;
			}
		}
		
		// After a removal the index is not advanced, because the next entry has shifted into that
		// slot.
		int effectIndex = 0;
		
		while (effectIndex < timedEffects.effects.size()) {
			
			if (((TimedEffect) timedEffects.effects.get(effectIndex)).dead) {
				
				timedEffects.effects.remove(effectIndex);
				
				continue;
			}
			
			effectIndex++;
		}
		
		// Whenever any effect expires, the first sprite of each counter is set back to scale 1.
		if (anyExpired) {
			
			((Sprite) armourDigits.sprites.get(0)).setScale(1.0f);
			
			((Sprite) emergencyDigits.sprites.get(0)).setScale(1.0f);
		}
		
		// tweenManager.a receives the clamped step once per frame, before the state branch.
		tweenManager.a(step);
				
		 // Now runs a method based on the state of the game
		 
		 switch (state) {
			 		 			 
			 case 0:
				 
				// this method takes in the delta value, and the angle of acceleration
					if(Gdx.app.getType() == ApplicationType.Android) {
					// In state 0 only the player is updated. It gets the raw accelerometer value,
					// not the squared and clamped value used in play, or ±5 from the keys.
					world.player.update(step, Gdx.input.getAccelerometerX());
					} else {
						
						float accel = 0;
				    	
				    	if (Gdx.input.isKeyPressed(com.badlogic.gdx.Input.Keys.LEFT)) accel = 5.0f;
			    	    if (Gdx.input.isKeyPressed(com.badlogic.gdx.Input.Keys.RIGHT)) accel = -5.0f;
			    	    	
						world.player.update(step, accel);
						
					}
					
					if (!getReadyShown) {
						
						getReadyShown = true;
						
						// Animates the getReady label
						
						Sprite getReadyLabel = SpriteFactory.createSprite(Assets.getReady, "ecr3", "GetReady");
						
						Sprite getReady1Label = SpriteFactory.createSprite(Assets.countdown1, "ecr3", "gr1");
						
						Sprite getReady2Label = SpriteFactory.createSprite(Assets.countdown2, "ecr3", "gr2");
						
						Sprite getReady3Label = SpriteFactory.createSprite(Assets.countdown3, "ecr3", "gr3");
						
						Sprite tiltToControlSprite = SpriteFactory.createSprite(Assets.tiltToControl, "ecr5", "tilttocontrol");
						
						Sprite tiltLeftSprite = SpriteFactory.createSprite(Assets.tiltLeft, "ecr5", "tiltesquerdo");
						
						Sprite tiltRightSprite = SpriteFactory.createSprite(Assets.tiltRight, "ecr5", "tiltdireito");
						
						Sprite phoneIcon = SpriteFactory.createSprite(Assets.phone, "ecr5", "telemovel");
						
						Float duration = 0.75f, duration2 = 0.44f;
						
						// Tracking stays off from here until show turns it back on.
						game.tracker.setEnabled(false);
						
						// The tilt tutorial plays for the first three sessions in control mode 1.
						// The test is taken before the count is raised, so the check below holds
						// on the third run too.
						boolean tutorial = GameSettings.controlMode == 1 && GameSettings.tutorialCount < 3;
						if (tutorial) {
							
							GameSettings.tutorialCount++;
														
							// Both branches run the same countdown order: the get-ready label,
							// then 3, 2 and 1. The tutorial branch first runs the tilt hint
							// sprites and PlaySoundActionOne, and the other starts with
							// PlaySoundActionTwo. They end with BlobPlutEffectAction or
							// BlobPlutEffectActionTwo.
							a.a.d timeline1 = a.a.d.k()
									.a(a.a.i.a(getReadyLabel, 5).d(0.0f))
									.a(a.a.i.a(getReady1Label, 5).d(0.0f))
									.a(a.a.i.a(getReady2Label, 5).d(0.0f))
									.a(a.a.i.a(getReady3Label, 5).d(0.0f))
									.a(a.a.i.a(tiltToControlSprite, 5).d(0.0f))
									.a(a.a.i.a(tiltLeftSprite, 5).d(0.0f))
									.a(a.a.i.a(tiltRightSprite, 5).d(0.0f))
									.a(a.a.i.a(phoneIcon, 5).d(0.0f))
									.a(a.a.i.a(phoneIcon, 4).d(-3.0f));
					    	
							// Show the tilt hint
							
							a.a.i tiltToControlIn = a.a.i.a(tiltToControlSprite, 5, 0.1f).d(1.0f);
							tweenManager.a(tiltToControlIn);
							timeline1 = timeline1.a(tiltToControlIn);
					    	
							a.a.i tiltLeftIn = a.a.i.a(tiltLeftSprite, 5, 0.1f).d(1.0f);
							tweenManager.a(tiltLeftIn);
							timeline1 = timeline1.a(tiltLeftIn);
					    	 
							a.a.i tiltRightIn = a.a.i.a(tiltRightSprite, 5, 0.1f).d(1.0f);
							tweenManager.a(tiltRightIn);
							timeline1 = timeline1.a(tiltRightIn);
					    	
							a.a.i phoneIn = a.a.i.a(phoneIcon, 5, 0.1f).d(1.0f);
							tweenManager.a(phoneIn);
							timeline1 = timeline1.a(phoneIn);
					    	
							a.a.i phoneRock = (a.a.i) ((a.a.i) a.a.i.a(phoneIcon, 4, duration).d(3.0f).a(5, 0.5f)).a(0.45f);
							tweenManager.a(phoneRock);
							timeline1 = timeline1.a(phoneRock);
					    	
							a.a.i tiltToControlOut = a.a.i.a(tiltToControlSprite, 5, 0.1f).d(0.0f);
							tweenManager.a(tiltToControlOut);
							timeline1 = timeline1.a(tiltToControlOut);
					    	
							a.a.i tiltLeftOut = a.a.i.a(tiltLeftSprite, 5, 0.1f).d(0.0f);
							tweenManager.a(tiltLeftOut);
							timeline1 = timeline1.a(tiltLeftOut);
					    	    
							a.a.i tiltRightOut = a.a.i.a(tiltRightSprite, 5, 0.1f).d(0.0f);
							tweenManager.a(tiltRightOut);
							timeline1 = timeline1.a(tiltRightOut);
					    	    
							a.a.i phoneOut = a.a.i.a(phoneIcon, 5, 0.1f).d(0.0f);
							tweenManager.a(phoneOut);
							timeline1 = timeline1.a(phoneOut);
					    	 
					    	 // Now plays the sound effect
					    	 
							a.a.i soundCall = a.a.i.a(new PlaySoundActionOne(this));
							tweenManager.a(soundCall);
							timeline1 = timeline1.a(soundCall);
							
							// Then counts down
					    	
							a.a.i getReadyIn = (a.a.i) a.a.i.a(getReadyLabel, 5, duration + 0.4f).d(1.0f).a(0.35f);
							tweenManager.a(getReadyIn);
							timeline1 = timeline1.a(getReadyIn);
							
							a.a.i getReadyOut = a.a.i.a(getReadyLabel, 5, duration2 + 0.4f).d(0.0f);
							tweenManager.a(getReadyOut);
							timeline1 = timeline1.a(getReadyOut);
							
							a.a.i getReady3In = a.a.i.a(getReady3Label, 5, duration).d(1.0f);
							tweenManager.a(getReady3In);
							timeline1 = timeline1.a(getReady3In);
							
							a.a.i getReady3Out = a.a.i.a(getReady3Label, 5, duration2).d(0.0f);
							tweenManager.a(getReady3Out);
							timeline1 = timeline1.a(getReady3Out);
							
							a.a.i getReady2In = a.a.i.a(getReady2Label, 5, duration).d(1.0f);
							tweenManager.a(getReady2In);
							timeline1 = timeline1.a(getReady2In);
							
							a.a.i getReady2Out = a.a.i.a(getReady2Label, 5, duration2).d(0.0f);
							tweenManager.a(getReady2Out);
							timeline1 = timeline1.a(getReady2Out);
							
							a.a.i getReady1In = a.a.i.a(getReady1Label, 5, duration).d(1.0f);
							tweenManager.a(getReady1In);
							timeline1 = timeline1.a(getReady1In);
							
							a.a.i getReady1Out = a.a.i.a(getReady1Label, 5, duration2).d(0.0f);
							tweenManager.a(getReady1Out);
							timeline1 = timeline1.a(getReady1Out);
							
							a.a.i endCall = a.a.i.a(new BlobPlutEffectAction(this));
							tweenManager.a(endCall);
							timeline1 = timeline1.a(endCall);
							
							tweenManager.a(timeline1);
							
						} else {
							
							a.a.d timeline1 = a.a.d.k()
									.a(a.a.i.a(getReadyLabel, 5).d(0.0f)).a(a.a.i.a(getReady1Label, 5).d(0.0f))
									.a(a.a.i.a(getReady2Label, 5).d(0.0f)).a(a.a.i.a(getReady3Label, 5).d(0.0f)); 
									
							a.a.i startCall = a.a.i.a(new PlaySoundActionTwo(this));
							tweenManager.a(startCall);
							timeline1 = timeline1.a(startCall);
							
							a.a.i getReadyIn = (a.a.i) a.a.i.a(getReadyLabel, 5, duration + 0.4f).d(1.0f).a(0.35f);
							tweenManager.a(getReadyIn);
							timeline1 = timeline1.a(getReadyIn);
							
							a.a.i getReadyOut = a.a.i.a(getReadyLabel, 5, duration2 + 0.4f).d(0.0f);
							tweenManager.a(getReadyOut);
							timeline1 = timeline1.a(getReadyOut);
							
							a.a.i getReady3In = a.a.i.a(getReady3Label, 5, duration).d(1.0f);
							tweenManager.a(getReady3In);
							timeline1 = timeline1.a(getReady3In);
							
							a.a.i getReady3Out = a.a.i.a(getReady3Label, 5, duration2).d(0.0f);
							tweenManager.a(getReady3Out);
							timeline1 = timeline1.a(getReady3Out);
							
							a.a.i getReady2In = a.a.i.a(getReady2Label, 5, duration).d(1.0f);
							tweenManager.a(getReady2In);
							timeline1 = timeline1.a(getReady2In);
							
							a.a.i getReady2Out = a.a.i.a(getReady2Label, 5, duration2).d(0.0f);
							tweenManager.a(getReady2Out);
							timeline1 = timeline1.a(getReady2Out);
							
							a.a.i getReady1In = a.a.i.a(getReady1Label, 5, duration).d(1.0f);
							tweenManager.a(getReady1In);
							timeline1 = timeline1.a(getReady1In);
							
							a.a.i getReady1Out = a.a.i.a(getReady1Label, 5, duration2).d(0.0f);
							tweenManager.a(getReady1Out);
							timeline1 = timeline1.a(getReady1Out);
							
							a.a.i endCall = a.a.i.a(new BlobPlutEffectActionTwo(this));
							tweenManager.a(endCall);
							timeline1 = timeline1.a(endCall);
							
							tweenManager.a(timeline1);
							
						}
						
						// The tilt sprites are queued only for the tutorial. Every label lives as
						// an 8 s timed effect, which is how render's final loop draws them while
						// state 0 shows no HUD.
						if (tutorial) {
							
							 effects.addEffect(tiltToControlSprite, 8);
							    
							    effects.addEffect(tiltLeftSprite, 8);
							    
							    effects.addEffect(tiltRightSprite, 8);
							    
							    effects.addEffect(phoneIcon, 8);
						};
						 
						    effects.addEffect(getReadyLabel, 8);
						    
						    effects.addEffect(getReady1Label, 8);
						    
						    effects.addEffect(getReady2Label, 8);
						    
						    effects.addEffect(getReady3Label, 8);
					        						
					}
					 
				 break;
				 
			 // State 1 runs the play logic with the clamped step.
			 case 1:
				 
				updatePlaying(step);
				 
				 break;
				 
			 // Any new touch resumes, whether state 2 came from a help message or from pause.
			 case 2:
				 
				 	// Simply checks for touch actions to resume the game
				 
				 	if (Gdx.input.justTouched()) state = 1;
				 	
				 break;
				 
			 // State 4 keeps calling updatePlaying, so its game-over block can count the fall-off
			 // delay and switch screens.
			 case 4:						
				 	
				 	updatePlaying(step);
				  		 	
				 break;
				 
			default:
				
				break;
		 }
		 
		 // First clears the screen        
		 
		    gl = Gdx.gl;
		    
		    // Only the colour buffer is cleared, and the clear colour is not set here.
		    gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		    
		    // Then draws the world: background sections, decor layers and game objects
		    
		    WorldRenderer renderer = backgroundRenderer;
		    
		    // The world is drawn here step by step through the renderer's camera, batch and lists,
		    // not through a method on the renderer.
		    Blob player = renderer.world.player;
		    
		    // The camera follows the player upwards and keeps it above the lower margin
		    
		    if (player.position.y > renderer.camera.position.y) {
		    	
		    	// When rising, the camera follows the player exactly. When falling, it moves only
		    	// once the player goes below the bottom edge plus 0.8 × lowerMargin. Example: a
		    	// 15-high view at y 20 with lowerMargin 2 puts that edge at 14.1, and a player at
		    	// 13 pulls the camera to 18.9.
		    	renderer.camera.position.y = player.position.y;
		    	
		    } else if (player.position.y < renderer.camera.position.y - renderer.camera.viewportHeight / 2.0f + 0.8f * renderer.lowerMargin) {
		    	
		    	renderer.camera.position.y = player.position.y + renderer.camera.viewportHeight / 2.0f - 0.8f * renderer.lowerMargin;
		    	
		    }
		    
		    renderer.camera.update();
		    renderer.batch.setProjectionMatrix(renderer.camera.combined);
		    // Blending is off while the backgrounds are drawn and back on for the layers after
		    // them.
		    renderer.batch.disableBlending();
		    renderer.batch.begin();
		    
		    // Example: a camera at y 5000 gives a scroll of 30 and section 2. section then rises
		    // by one per frame until it reaches the computed value.
		    renderer.scroll = renderer.camera.position.y * 0.006f;
		    
		    int currentSection = (int) (renderer.scroll / 15.0f);
		    
		    if (renderer.lastSection < currentSection) {
		    	
		    	renderer.section++;
		    	renderer.lastSection = renderer.section;
		    	
		    }
		    
		    // Extends the background and the decor layers ahead of the camera
		    
		    if (renderer.section >= renderer.backgrounds.size() - 1) {
		    	
		    	// Once the section reaches the last-but-one background, six more are added. This
		    	// keeps index section + 1 in range for the three-background draw below.
		    	renderer.backgrounds.add(Assets.backdrop1);
		    	renderer.backgrounds.add(Assets.backdrop2);
		    	renderer.backgrounds.add(Assets.backdrop3);
		    	renderer.backgrounds.add(Assets.backdrop4);
		    	renderer.backgrounds.add(Assets.backdrop5);
		    	renderer.backgrounds.add(Assets.backdrop6);
		    	
		    	TextureRegion region = null;
		    	float width = 0.0f;
		    	float height = 0.0f;
		    	
		    	// The hills sprite is created only while the far layer is empty, so it always sits
		    	// at index 0. The far loop skips that index, and the hills are drawn after the
		    	// near layer.
		    	if (renderer.farLayer.size() == 0) {
		    		
		    		Sprite hills = new Sprite(Assets.mountain);
		    		hills.setBounds(-1.25f, -7.5f, 12.0f, 7.5f);
		    		renderer.farLayer.add(new SpriteItem(hills, true, renderer.game));
		    		
		    	}
		    	
		    	for (int row = 0; row < 7; row++) {
		    		
		    		// Each of the 7 rows gets 1 to 4 far items here, and 1 to 6 near items in the
		    		// loop below.
		    		int count = renderer.random.nextInt(4) + 1;
		    		
		    		for (int item = 0; item < count; item++) {
		    			
		    			int pick = renderer.random.nextInt(10);
		    			
		    			if (pick == 0) {
		    				region = Assets.redSun1; width = 2.0f; height = 2.0f;
		    			} else if (pick == 1) {
		    				region = Assets.redSun2; width = 1.0f; height = 1.0f;
		    			} else if (pick == 2) {
		    				region = Assets.greenSun1; width = 2.0f; height = 2.0f;
		    			} else if (pick == 3) {
		    				region = Assets.greenSun2; width = 1.0f; height = 1.0f;
		    			} else if (pick == 4) {
		    				region = Assets.graySun1; width = 2.0f; height = 2.0f;
		    			} else if (pick == 5) {
		    				region = Assets.graySun2; width = 1.0f; height = 1.0f;
		    			} else if (pick == 6) {
		    				region = Assets.yellowSun1; width = 0.5f; height = 0.5f;
		    			} else if (pick == 7) {
		    				region = Assets.yellowSun2; width = 2.0f; height = 2.0f;
		    			} else if (pick == 8) {
		    				region = Assets.yellowSun3; width = 1.0f; height = 1.0f;
		    			} else if (pick == 9) {
		    				// Picks 6 and 9 both give the small yellowSun1, so it comes up 2 times
		    				// in 10.
		    				region = Assets.yellowSun1; width = 0.5f; height = 0.5f;
		    			}
		    			
		    			Sprite decor = new Sprite(region);
		    			// x is a whole number from 0 to 9, and y falls in a 15-high band under the
		    			// row. Example: section 2, row 0 gives 30 minus 3 to 18, so 12 to 27.
		    			decor.setBounds(1.0f * renderer.random.nextInt(10), (renderer.section + row) * 15.0f - 15.0f * (renderer.random.nextFloat() + 0.2f),
		    					width, height);
		    			renderer.farLayer.add(new SpriteItem(decor, true, renderer.game));
		    			
		    		}
		    	}
		    	
		    	for (int row = 0; row < 7; row++) {
		    		
		    		int count = renderer.random.nextInt(6) + 1;
		    		
		    		for (int item = 0; item < count; item++) {
		    			
		    			int pick = renderer.random.nextInt(9);
		    			
		    			if (pick == 0) {
		    				region = Assets.symbol1; width = 2.0f; height = 2.0f;
		    			} else if (pick == 1) {
		    				region = Assets.symbol2; width = 1.0f; height = 1.0f;
		    			} else if (pick == 2) {
		    				region = Assets.symbol3; width = 2.0f; height = 2.0f;
		    			} else if (pick == 3) {
		    				region = Assets.symbol4; width = 1.0f; height = 1.0f;
		    			} else if (pick == 4) {
		    				region = Assets.symbol5; width = 2.0f; height = 2.0f;
		    			} else if (pick == 5) {
		    				region = Assets.symbol6; width = 1.0f; height = 1.0f;
		    			} else if (pick == 6) {
		    				region = Assets.symbol7; width = 0.5f; height = 0.5f;
		    			} else if (pick == 7) {
		    				region = Assets.symbol8; width = 2.0f; height = 1.0f;
		    			} else if (pick == 8) {
		    				region = Assets.symbol9; width = 1.0f; height = 1.0f;
		    			}
		    			
		    			Sprite decor = new Sprite(region);
		    			decor.setBounds(1.0f * renderer.random.nextInt(10), (renderer.section + row) * 15.0f - 15.0f * (renderer.random.nextFloat() + 0.2f),
		    					width, height);
		    			// Near decor also gets a random rotation, while far decor keeps none.
		    			decor.setRotation(360.0f * renderer.random.nextFloat());
		    			renderer.nearLayer.add(new SpriteItem(decor, true, renderer.game));
		    			
		    		}
		    	}
		    }
		    
		    // Draws the previous, current and next background, so section must be at least 1 for
		    // get(section - 1).
		    for (int section = renderer.section - 1; section <= renderer.section + 1; section++) {
		    	
		    	// Each 10 × 15.225 tile sits 15 above the last, so neighbours overlap by 0.225.
		    	// The tile is raised by its section and lowered by scroll.
		    	renderer.batch.draw((TextureRegion) renderer.backgrounds.get(section), renderer.camera.position.x - 5.0f,
		    			renderer.camera.position.y - 7.5f + 15.0f * section - renderer.scroll, 10.0f, 15.224999f);
		    	
		    }
		    
		    // end and begin flush the backgrounds before blended drawing starts.
		    renderer.batch.end();
		    renderer.batch.enableBlending();
		    renderer.batch.begin();
		    
		    // Decor layers scroll slower than the camera
		    
		    for (int i = 1; i < renderer.farLayer.size(); i++) {
		    	
		    	SpriteItem item = (SpriteItem) renderer.farLayer.get(i);
		    	
		    	// Layers are placed at item.y plus a share of the camera height. On screen, a
		    	// 100-unit camera climb moves far decor down 1, near decor 1.5 and clouds 15.
		    	renderer.batch.draw(item.sprite, item.sprite.getX(), item.y + renderer.camera.position.y * 0.99f,
		    			item.sprite.getWidth(), item.sprite.getHeight());
		    }
		    
		    for (int i = 0; i < renderer.nearLayer.size(); i++) {
		    	
		    	SpriteItem item = (SpriteItem) renderer.nearLayer.get(i);
		    	
		    	renderer.batch.draw(item.sprite, item.sprite.getX(), item.y + renderer.camera.position.y * 0.985f,
		    			item.sprite.getWidth(), item.sprite.getHeight());
		    }
		    
		    SpriteItem hillsItem = (SpriteItem) renderer.farLayer.get(0);
		    
		    renderer.batch.draw(hillsItem.sprite, hillsItem.sprite.getX(), hillsItem.y + renderer.camera.position.y * 0.99f,
		    		hillsItem.sprite.getWidth(), hillsItem.sprite.getHeight());
		    
		    // A second flush separates the decor from the world objects, and blending stays on.
		    renderer.batch.end();
		    renderer.batch.enableBlending();
		    renderer.batch.begin();
		    
		    int backgroundObjectCount = renderer.world.clouds.size();
		    
		    for (int i = 0; i < backgroundObjectCount; i++) {
		    	
		    	Obstacle backgroundObject = renderer.world.clouds.get(i);
		    	
		    	// Clouds are shifted 1 to the left and carried along with 0.85 of the camera
		    	// height.
		    	renderer.batch.draw(backgroundObject.region, backgroundObject.position.x - 1.0f,
		    			backgroundObject.position.y + renderer.camera.position.y * 0.85f,
		    			backgroundObject.bounds.width, backgroundObject.bounds.height);
		    }
		    
		    // Picks the player's frame
		    
		    renderer.facing = player.velocity.x < 0.0f ? -1.0f : 1.0f;
		    
		    // Later assignments win: the state frame first, then the idle frame when |velocity.x|
		    // < 2 and player.state is not 2, then the fast frame above 20.57 upward speed, then
		    // the hit frame whenever the player or the world is in state 2. Example: a player
		    // rising at 25 with velocity.x 1 shows the fast frame.
		    TextureRegion blobRegion;
		    
		    switch (player.state) {
		    
		    case 0:
		    	blobRegion = renderer.facing > 0.0f ? Assets.blobRightAnimation.getFrame(player.stateTime, 0)
		    			: Assets.blobLeftAnimation.getFrame(player.stateTime, 0);
		    	break;
		    	
		    case 1:
		    	blobRegion = Assets.blobHitRegion;
		    	break;
		    	
		    case 2:
		    default:
		    	blobRegion = Assets.blobHitRegion;
		    	break;
		    }
		    
		    if (2 != player.state && player.velocity.x > -2.0f && player.velocity.x < 2.0f) {
		    	
		    	blobRegion = Assets.blobIdleAnimation.getFrame(player.stateTime, 0);
		    }
		    
		    if (player.velocity.y > 20.570002f) {
		    	
		    	blobRegion = Assets.blobFastAnimation.getFrame(player.stateTime, 0);
		    }
		    
		    // The player's own effect is drawn only in world state 0, and before the blob, so the
		    // blob covers it.
		    if (player.activeEffect != null && renderer.world.state == 0) {
		    	
		    	player.activeEffect.draw(renderer.batch, delta);
		    }
		    
		    if (player.state == 2 || renderer.world.state == 2) {
		    	
		    	blobRegion = Assets.blobHitRegion;
		    }
		    
		    TextureRegion overlay = null;
		    
		    if (player.overlayAnimation != null) {
		    	
		    	overlay = player.overlayAnimation.getFrame(player.stateTime, 0);
		    	
		    } else if (player.overlayRegion != null) {
		    	
		    	overlay = player.overlayRegion;
		    }
		    
		    // With overlayBehind, the overlay goes under the blob and belts are drawn in spark
		    // mode. Otherwise the overlay is drawn last and no belts appear.
		    if (player.overlayBehind) {
		    	
		    	if (overlay != null) {
		    		
		    		renderer.batch.draw(overlay, player.position.x - 0.5f + player.overlayOffsetX, player.position.y - 0.5f + player.overlayOffsetY,
		    				1.0f - player.overlayShrinkX, 1.0f - player.overlayShrinkY);
		    	}
		    	
		    	renderer.batch.draw(blobRegion, player.position.x - 0.5f, player.position.y - 0.5f, 1.0f, 1.0f);
		    	
		    	if (player.sparkMode) {
		    		
		    		renderer.batch.draw(Assets.belts, player.position.x - 0.55f, player.position.y - 0.55f, 1.1f, 1.1f);
		    	}
		    	
		    	if (player.electrified) {
		    		
		    		// electricTime grows with the real delta only in frames where the player is
		    		// electrified, so the animation holds its place between shocks.
		    		renderer.electricTime += delta;
		    		
		    		renderer.batch.draw(Assets.electricAnimation.getFrame(renderer.electricTime, 0), player.position.x - 0.6f, player.position.y - 0.6f, 1.2f, 1.2f);
		    	}
		    	
		    } else {
		    	
		    	renderer.batch.draw(blobRegion, player.position.x - 0.5f, player.position.y - 0.5f, 1.0f, 1.0f);
		    	
		    	if (player.electrified) {
		    		
		    		renderer.electricTime += delta;
		    		
		    		renderer.batch.draw(Assets.electricAnimation.getFrame(renderer.electricTime, 0), player.position.x - 0.6f, player.position.y - 0.6f, 1.2f, 1.2f);
		    	}
		    	
		    	if (overlay != null) {
		    		
		    		renderer.batch.draw(overlay, player.position.x - 0.5f + player.overlayOffsetX, player.position.y - 0.5f + player.overlayOffsetY,
		    				1.0f - player.overlayShrinkX, 1.0f - player.overlayShrinkY);
		    	}
		    }
		    
		    // Obstacles fade out as their animation advances
		    
		    int obstacleCount = renderer.world.springs.size();
		    
		    // springs holds Hazard objects. Frame 1 swaps in the type's animation, whose later
		    // frames fade from 0.8 to 0.2 alpha, and an exploded obstacle uses the scorched
		    // animation instead.
		    for (int i = 0; i < obstacleCount; i++) {
		    	
		    	Hazard obstacle = (Hazard) renderer.world.springs.get(i);
		    	
		    	// Obstacles with particles draw them, and those with effectId 13, 14 or 15 also
		    	// draw their volcano art. The fade applies only to obstacles without particles.
		    	if (obstacle.hasParticles) {
		    		
		    		obstacle.particles.draw(renderer.batch, delta);
		    	}
		    	
		    	if (!obstacle.hasParticles) {
		    		
		    		float alpha = 1.0f;
		    		
		    		TextureRegion obstacleRegion = obstacle.texture;
		    		
		    		if (obstacle.frame == 1) {
		    			
		    			if (obstacle.type == 0) {
		    				
		    				obstacleRegion = Assets.obstacleAnimation1.getFrame(obstacle.stateTime, 1);
		    				
		    				if (Assets.lowPlatform1 == obstacleRegion) {
		    					alpha = 0.8f;
		    				} else if (Assets.lowPlatform2 == obstacleRegion) {
		    					alpha = 0.6f;
		    				} else if (Assets.lowPlatform3 == obstacleRegion) {
		    					alpha = 0.4f;
		    				} else if (Assets.lowPlatform4 == obstacleRegion) {
		    					alpha = 0.2f;
		    				}
		    				
		    			} else if (obstacle.type == 1) {
		    				
		    				obstacleRegion = Assets.obstacleAnimation2.getFrame(obstacle.stateTime, 1);
		    				
		    				if (Assets.lowHalfPlatform1 == obstacleRegion) {
		    					alpha = 0.8f;
		    				} else if (Assets.lowHalfPlatform2 == obstacleRegion) {
		    					alpha = 0.6f;
		    				} else if (Assets.lowHalfPlatform3 == obstacleRegion) {
		    					alpha = 0.4f;
		    				} else if (Assets.lowHalfPlatform4 == obstacleRegion) {
		    					alpha = 0.2f;
		    				}
		    				
		    			} else if (obstacle.type == 2) {
		    				
		    				obstacleRegion = Assets.obstacleAnimation3.getFrame(obstacle.stateTime, 1);
		    				
		    				if (Assets.highPlatform1 == obstacleRegion) {
		    					alpha = 0.8f;
		    				} else if (Assets.highPlatform2 == obstacleRegion) {
		    					alpha = 0.6f;
		    				} else if (Assets.highPlatform3 == obstacleRegion) {
		    					alpha = 0.4f;
		    				} else if (Assets.highPlatform4 == obstacleRegion) {
		    					alpha = 0.2f;
		    				}
		    				
		    			} else if (obstacle.type == 3) {
		    				
		    				obstacleRegion = Assets.obstacleAnimation4.getFrame(obstacle.stateTime, 1);
		    				
		    				if (Assets.highHalfPlatform1 == obstacleRegion) {
		    					alpha = 0.8f;
		    				} else if (Assets.highHalfPlatform2 == obstacleRegion) {
		    					alpha = 0.6f;
		    				} else if (Assets.highHalfPlatform3 == obstacleRegion) {
		    					alpha = 0.4f;
		    				} else if (Assets.highHalfPlatform4 == obstacleRegion) {
		    					alpha = 0.2f;
		    				}
		    			}
		    			
		    			if (obstacle.exploded) {
		    				
		    				obstacleRegion = Assets.obstacleAltAnimation.getFrame(obstacle.stateTime, 1);
		    				
		    				if (Assets.scorchedPlatform1 == obstacleRegion) {
		    					alpha = 0.8f;
		    				} else if (Assets.scorchedPlatform2 == obstacleRegion) {
		    					alpha = 0.6f;
		    				} else if (Assets.scorchedPlatform3 == obstacleRegion) {
		    					alpha = 0.4f;
		    				} else if (Assets.scorchedPlatform4 == obstacleRegion) {
		    					alpha = 0.2f;
		    				}
		    			}
		    		}
		    		
		    		// The batch colour keeps its RGB while the alpha is set for this obstacle.
		    		// Afterwards the alpha goes back to 1.
		    		Color color = renderer.batch.getColor();
		    		
		    		renderer.batch.setColor(color.r, color.g, color.b, alpha);
		    		
		    		renderer.batch.draw(obstacleRegion, obstacle.position.x - obstacle.bounds.width / 2.0f, obstacle.position.y - obstacle.bounds.height / 2.0f,
		    				obstacle.bounds.width, obstacle.bounds.height);
		    		
		    		renderer.batch.setColor(color.r, color.g, color.b, 1.0f);
		    		
		    	} else if (obstacle.effectId == 13) {
		    		
		    		renderer.batch.draw(Assets.volcano, obstacle.position.x - obstacle.bounds.width / 2.0f, obstacle.position.y - obstacle.bounds.height / 2.0f,
		    				obstacle.bounds.width, obstacle.bounds.height);
		    		
		    	} else if (obstacle.effectId == 14) {
		    		
		    		renderer.batch.draw(Assets.highVolcano, obstacle.position.x - obstacle.bounds.width / 2.0f, obstacle.position.y - obstacle.bounds.height / 2.0f,
		    				obstacle.bounds.width, obstacle.bounds.height);
		    		
		    	} else if (obstacle.effectId == 15) {
		    		
		    		renderer.batch.draw(Assets.volcanoGeyser, obstacle.position.x - obstacle.bounds.width / 2.0f, obstacle.position.y - obstacle.bounds.height / 2.0f,
		    				obstacle.bounds.width, obstacle.bounds.height);
		    	}
		    	
		    	if (obstacle.explosionEffect != null) {
		    		
		    		obstacle.explosionEffect.draw(renderer.batch, delta);
		    	}
		    }
		    
		    // The draw order sets the stacking: boom boxes, then coins, then pickups, then particles,
		    // then aliens, so aliens end up on top.
		    for (Tile boomBox : renderer.world.boomBoxes) {
		    	
		    	// Boom boxes are offset 0.5 left and 0.2 down, not centred.
		    	renderer.batch.draw(Assets.boomBox, boomBox.position.x - 0.5f, boomBox.position.y - 0.2f, boomBox.bounds.width, boomBox.bounds.height);
		    }
		    
		    for (Explosion coin : renderer.world.coins) {
		    	
		    	// Coin frames use each object's own age.
		    	TextureRegion coinRegion = coin.sprite.getFrame(coin.age, 0);
		    	
		    	renderer.batch.draw(coinRegion, coin.position.x - 0.5f, coin.position.y - 0.5f, 1.0f, 1.0f);
		    }
		    
		    for (Enemy pickup : renderer.world.pickups) {
		    	
		    	renderer.batch.draw(pickup.region, pickup.position.x - 0.5f, pickup.position.y - 0.5f, pickup.bounds.width, pickup.bounds.height);
		    }
		    
		    for (ParticleEffect effect : renderer.world.effects) {
		    	
		    	if (effect != null) {
		    		
		    		effect.draw(renderer.batch, delta);
		    	}
		    }
		    
		    // Finished particle effects are dropped after their last draw. The loop does not
		    // advance the index after a removal, as in the timed-effect loop.
		    int particleIndex = 0;
		    
		    while (particleIndex < renderer.world.effects.size()) {
		    	
		    	if (renderer.world.effects.get(particleIndex).isComplete()) {
		    		
		    		renderer.world.effects.remove(particleIndex);
		    		
		    		continue;
		    	}
		    	
		    	particleIndex++;
		    }
		    
		    int alienCount = renderer.world.aliens.size();
		    
		    for (int i = 0; i < alienCount; i++) {
		    	
		    	Projectile alien = renderer.world.aliens.get(i);
		    	
		    	TextureRegion alienRegion = Assets.alienAnimation.getFrame(alien.elapsed, 0);
		    	
		    	renderer.batch.draw(alienRegion, alien.position.x - alien.bounds.getWidth() / 2.0f, alien.position.y - alien.bounds.getHeight() / 2.0f,
		    			alien.bounds.getWidth(), alien.bounds.getHeight());
		    }
		    
		    renderer.batch.end();
			
		    // Then draws the HUD
		    
		    camera.update();
		    		
			// The HUD uses this screen's fixed 320 × 480 camera and its own batch, after the world
			// batch has ended.
			batch.setProjectionMatrix(camera.combined);
			
			batch.enableBlending();
				
			batch.begin();
								 						
		 // The HUD appears in states 1, 2 and 4, not during the countdown and not in state 3.
		 switch (state) {
			 
		 case 1:
			 			 
			drawHud(delta);
			
			break;
			
		 case 2:
			    
			    drawHud(delta); 
			    
				break;
				
		 case 4:
			 
				drawHud(delta); 
			 	
				break;
				
		 default:
			 
			 	break;
		 }
		 
		 // Timed-effect sprites are drawn over the HUD in every state, and entries without a
		 // sprite are skipped.
		 for (TimedEffect timedEffect : (ArrayList<TimedEffect>) effects.effects) {
			 
			 if (timedEffect.sprite != null) {
				 
				 timedEffect.sprite.draw(batch);
			 }
		 }
		 
		batch.end();
		    
	}

	@Override
	public final void resize(int width, int height) {
		
	}

	@Override
	public final void resume() {
		
	}


	/**
	 * This occurs when the screen is shown to the user
	 */
	@Override
	public final void show() {
		
		// tweenManager first exists here, so render and every method that builds sequences depend
		// on show having run. A new object is assigned to it again below.
		tweenManager = new a.a.o();
		
		// Registers this class with an input controller
		
		inputHandler = new InputController(spriteManager, camera, game, this );
		
		tweenManager = new a.a.o();
				
		// Registers this inputhandler to handle touch actions
		
		Gdx.input.setInputProcessor(inputHandler);
		// Back key presses are caught, so they go to the input controller instead of the default
		// back action.
		Gdx.input.setCatchBackKey( true );
		
		// Turns tracking back on after the countdown turned it off.
		game.tracker.setEnabled(true);
		
		int previousState = world.state;
		
		// Capacity follows the current doubleCapacity on every show, and the charge itself is not
		// touched.
		world.player.maxCharge = GameSettings.doubleCapacity ? 200 : 100;
		
		// Endless blinking of the hints and HUD markers
		
		a.a.i handBlink1 = (a.a.i) ((a.a.i) a.a.i.a(handSprite1, 5, 0.7f).d(0.0f).a(-1, 0.25f)).c();
		a.a.i tapBlink1 = (a.a.i) ((a.a.i) a.a.i.a(tapSprite1, 5, 0.7f).d(0.0f).a(-1, 0.25f)).c();
		tweenManager.a(handBlink1);
		tweenManager.a(tapBlink1);
		
		a.a.i handBlink2 = (a.a.i) ((a.a.i) a.a.i.a(handSprite2, 5, 0.7f).d(0.0f).a(-1, 0.25f)).c();
		a.a.i tapBlink2 = (a.a.i) ((a.a.i) a.a.i.a(tapSprite2, 5, 0.7f).d(0.0f).a(-1, 0.25f)).c();
		tweenManager.a(handBlink2);
		tweenManager.a(tapBlink2);
		
		// Every hint sprite, the full gauge, the red ruler and the top icon get an a.a.i built
		// with -1 and a c() call. Pair 3 and the gauge use 0.4 and 0.1, the ruler 0.3 and 0.05,
		// and the top icon 0.35 and 0.1.
		a.a.i handBlink3 = (a.a.i) ((a.a.i) a.a.i.a(handSprite3, 5, 0.4f).d(0.0f).a(-1, 0.1f)).c();
		a.a.i tapBlink3 = (a.a.i) ((a.a.i) a.a.i.a(tapSprite3, 5, 0.4f).d(0.0f).a(-1, 0.1f)).c();
		tweenManager.a(handBlink3);
		tweenManager.a(tapBlink3);
		
		a.a.i gaugeBlink = (a.a.i) ((a.a.i) a.a.i.a(gaugeFull, 5, 0.4f).d(0.0f).a(-1, 0.1f)).c();
		tweenManager.a(gaugeBlink);
		
		a.a.i rulerBlink = (a.a.i) ((a.a.i) a.a.i.a(rulerRedSprite, 5, 0.3f).d(0.0f).a(-1, 0.05f)).c();
		tweenManager.a(rulerBlink);
		
		a.a.i topIconBlink = (a.a.i) ((a.a.i) a.a.i.a(topIconSprite, 5, 0.35f).d(0.0f).a(-1, 0.1f)).c();
		tweenManager.a(topIconBlink);
		
	}

}
