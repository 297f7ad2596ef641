/*
 * Keeps every sound, music track, texture, region and frame animation of the game in static
 * fields, which loading calls fill and other code then reads directly. loadSounds creates the
 * audio objects. loadSplashAssets, loadGameAssets, loadItemAssets and loadElementAssets each load
 * a TextureAtlasReader description, create the matching Texture and resolve named regions from it;
 * all of them except the splash loader pick file sizes from SpriteFactory.textureQuality. A field
 * stays null until the loader that fills it has run, so the loaders must finish before anything
 * draws or plays. playSound, playSoundPitched and loopSound all check GameSettings.soundEnabled,
 * and the first two also pass through canPlaySound, where the fifteen ms, sc and sl sounds share
 * one two-second window kept in lastSoundTime.
 */
package com.evtario.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.evtario.atlas.TextureAtlasReader;
import com.evtario.atlas.SpriteFactory;

/**
 * Holds state only in static fields, so the whole program shares one loaded set of assets; because
 * the class is final, it can't be subclassed.
 */
public final class Assets {
	/**
	 * Streamed track created in loadSounds with looping on and volume 0.5; loadSounds does not
	 * start it, so playback is left to whoever reads this field.
	 */
	public static Music backgroundMusic;
	
	/**
	 * Each Sound here stays null until loadSounds assigns it. canPlaySound tells sounds apart by
	 * reference, so a caller must pass these exact field values for the two-second gate to apply.
	 */
	public static Sound jumpSound;
	public static Sound highJumpSound;
	public static Sound dropSound1;
	public static Sound dropSound2;
	public static Sound dropSound3;
	public static Sound dropSound4;
	public static Sound clickSound;
	public static Sound electricSound;
	public static Sound armorRedSound;
	public static Sound faquirSound;
	public static Sound jactoBlobSound;
	public static Sound spaceNaveSound;
	public static Sound minaExplosionSound;
	public static Sound jactoSound;
	public static Sound jetSound21;
	public static Sound jetSound26;
	public static Sound jetSound30;
	public static Sound volcanoSound;
	public static Sound alienSound;	
	public static Sound balloonsSound;
	public static Sound goSound;
	/**
	 * The four ms sounds, together with the sc and sl sounds below, are the ones canPlaySound
	 * limits. The fall sounds declared between them are not in that list and always pass its
	 * check.
	 */
	public static Sound msSound1;
	public static Sound msSound2;
	public static Sound msBakaraSound;
	public static Sound msHaaaaSound;	
	public static Sound fallSound1;
	public static Sound fallSound2;
	public static Sound fallSound3;
	public static Sound scSound1;
	public static Sound scSound2;
	public static Sound scSound3;
	public static Sound scSound4;
	public static Sound scSound5;
	public static Sound scSound6;
	public static Sound scOpaSound;
	public static Sound slSound1;
	public static Sound slSound2;
	public static Sound slIaiiiiSound;
	public static Sound slRisolongoSound;
	public static Sound tapErrorSound1;
	public static Sound tapErrorSound2;
	public static Sound tapErrorSound3;
	public static Sound ufoWinSound1;
	public static Sound ufoWinSound2;
	public static Sound ufoLoseSound1;
	public static Sound ufoLoseSound2;
	public static Sound getReadySound;
	
	// assets_fundo_1
	public static Texture backgroundTexture;
	/**
	 * Region named fundo_1 in the first background atlas, resolved in loadGameAssets from a file
	 * that does not vary with quality.
	 */
	public static TextureRegion backgroundRegion;
	/**
	 * Set to the same object as backgroundRegion, not a copy, so a change made through either
	 * field, such as a flip or setRegion, shows in both.
	 */
	public static TextureRegion backgroundRegion1;

	// assets_fundo2 and assets_elementos_fundo share this texture field
	public static Texture sceneryTexture;
	/**
	 * Six regions, fnd1 to fnd6, from the second background atlas, whose size depends on
	 * SpriteFactory.textureQuality. They are resolved while sceneryTexture still holds that
	 * atlas's texture.
	 */
	public static TextureRegion backdrop1;
	public static TextureRegion backdrop2;
	public static TextureRegion backdrop3;
	public static TextureRegion backdrop4;
	public static TextureRegion backdrop5;
	public static TextureRegion backdrop6;

	/**
	 * Resolved after sceneryTexture has been reassigned to the scenery-elements texture, so these
	 * regions come from a different image than the backdrops, even though both sets of calls pass
	 * the same field.
	 */
	public static TextureRegion cloud1;
	public static TextureRegion cloud2;
	public static TextureRegion cloud3;
	public static TextureRegion cloud4;
	public static TextureRegion mountain;
	public static TextureRegion ground;
	public static TextureRegion redSun1;
	public static TextureRegion redSun2;
	public static TextureRegion greenSun1;
	public static TextureRegion greenSun2;
	public static TextureRegion graySun1;
	public static TextureRegion graySun2;
	public static TextureRegion yellowSun1;
	public static TextureRegion yellowSun2;
	public static TextureRegion yellowSun3;
	public static TextureRegion symbol1;
	public static TextureRegion symbol2;
	public static TextureRegion symbol3;
	public static TextureRegion symbol4;
	public static TextureRegion symbol5;
	public static TextureRegion symbol6;
	public static TextureRegion symbol7;
	public static TextureRegion symbol8;
	public static TextureRegion symbol9;

	// assets_outros
	public static Texture helpTexture;
	/**
	 * Filled from the first help atlas, which is the 1024 file at quality 3 and the 512 file at
	 * quality 1 or 2.
	 */
	public static TextureRegion helpPage1;
	public static TextureRegion helpPage2;
	public static TextureRegion helpPage3;
	public static TextureRegion helpPage4;
	public static TextureRegion helpLeft;
	public static TextureRegion helpBlob;
	public static TextureRegion helpRight;
	public static TextureRegion closeButton;
	public static TextureRegion tiltLeft;
	public static TextureRegion tiltRight;
	public static TextureRegion phone;
	public static TextureRegion tiltToControl;

	// assets_outros_2
	public static Texture extraHelpTexture;
	/**
	 * Resolved from the second help atlas, with the same size rule as helpTexture, through the
	 * readerHelp variable after it has been pointed at the new atlas.
	 */
	public static TextureRegion helpPage5;
	public static TextureRegion helpPage6;
	public static TextureRegion helpPlate;
	public static TextureRegion helpRocket;

	// assets_spl_512
	public static Texture splashTexture;
	/**
	 * Always come from the 512 splash atlas, because loadSplashAssets does not read
	 * SpriteFactory.textureQuality.
	 */
	public static TextureRegion splashBackground;
	public static TextureRegion splashTitle;
	public static TextureRegion splashCredits;
	public static TextureRegion splashText1;
	public static TextureRegion splashText2;
	public static TextureRegion splashText3;
	public static TextureRegion splashText4;
	public static TextureRegion splashText5;
	public static TextureRegion splashText6;

	// assets_itens_base
	public static Texture itemsTexture;
	/**
	 * Filled by loadItemAssets from the item atlas, sized 1024, 512 or 256 for quality 3, 2 or 1;
	 * there are 63 region fields from here down to shRateGeneralButton.
	 */
	public static TextureRegion titleRegion;
	public static TextureRegion playButton;
	public static TextureRegion resumePlayButton;
	public static TextureRegion gameOverPlayButton;
	public static TextureRegion moreGamesButton;
	public static TextureRegion gameOverText;
	public static TextureRegion everyPurchaseLabel;
	public static TextureRegion gameOverHeight;
	public static TextureRegion gameOverDrops;
	public static TextureRegion gameOverScore;
	public static TextureRegion goHeightMax;
	public static TextureRegion menuVolcano;
	public static TextureRegion gameOverBlob;
	public static TextureRegion rateButton;
	public static TextureRegion rocketOffButton;
	public static TextureRegion rocketOnButton;
	public static TextureRegion armorOffButton;
	public static TextureRegion armorOnButton;
	public static TextureRegion generalOffButton;
	public static TextureRegion shopGeneralButtonOn;
	public static TextureRegion mainOptionsButton;
	public static TextureRegion mainHelpButton;
	public static TextureRegion mainShopButton;
	public static TextureRegion mainSoundButton;
	public static TextureRegion soundOffButton;
	public static TextureRegion musicOffButton;
	public static TextureRegion musicButton;
	public static TextureRegion heyzapButton;
	public static TextureRegion mainPanel;
	public static TextureRegion shopPromoPanel;
	public static TextureRegion goPanel;
	public static TextureRegion shopItemsPanel;
	public static TextureRegion resumeEmergencyLabel;
	public static TextureRegion resumeArmorLabel;
	public static TextureRegion resumeEmergencyInactiveLabel;
	public static TextureRegion resumeArmorInactiveLabel;
	public static TextureRegion shopPromotion;
	public static TextureRegion shopArmorLabel;
	public static TextureRegion shopArmorButton1;
	public static TextureRegion shopArmorButton2;
	public static TextureRegion shopArmorButton3;
	public static TextureRegion shopArmorPrice1;
	public static TextureRegion shopArmorPrice2;
	public static TextureRegion shopArmorPrice3;
	public static TextureRegion shopEmergencyLabel;
	public static TextureRegion shopEmergencyButton1;
	public static TextureRegion shopEmergencyButton2;
	public static TextureRegion shopEmergencyButton3;
	public static TextureRegion shopEmergencyPrice1;
	public static TextureRegion shopEmergencyPrice2;
	public static TextureRegion shopEmergencyPrice3;
	public static TextureRegion removeAdsButton;
	public static TextureRegion gameOverRateButton;
	public static TextureRegion doubleCapacityButton;
	public static TextureRegion doubleCollectionButton;
	public static TextureRegion getReady;
	public static TextureRegion countdown1;
	public static TextureRegion countdown2;
	public static TextureRegion countdown3;
	public static TextureRegion newRecord;
	public static TextureRegion shArmorGeneralButton;
	public static TextureRegion shEmrGeneralButton;
	public static TextureRegion shRateGeneralButton;

	// assets_elementos
	public static Texture elementsTexture;
	/**
	 * Frames kept private can be reached only through the animations built from them in
	 * loadElementAssets. The public frame fields can also be drawn on their own, apart from their
	 * animation.
	 */
	private static TextureRegion blobClimbRight1;
	private static TextureRegion blobClimbRight2;
	public static FrameAnimation blobRightAnimation;
	public static TextureRegion blobClimbLeft1;
	public static TextureRegion blobClimbLeft2;
	public static FrameAnimation blobLeftAnimation;
	public static TextureRegion blobElectric1;
	public static TextureRegion blobElectric2;
	public static TextureRegion blobElectric3;
	public static FrameAnimation electricAnimation;
	public static TextureRegion belts;
	private static TextureRegion blobFalling1;
	private static TextureRegion blobFalling2;
	public static FrameAnimation blobFallingAnimation;
	private static TextureRegion blobTouched1;
	private static TextureRegion blobTouched2;
	/**
	 * Points at the first touched frame, so it is the same region object as the private
	 * blobTouched1 and is shown as a still image, not an animation.
	 */
	public static TextureRegion blobHitRegion;
	public static TextureRegion blobHighSpeed1;
	public static TextureRegion blobHighSpeed2;
	public static FrameAnimation blobFastAnimation;
	public static TextureRegion blob1;
	public static TextureRegion blob2;
	public static FrameAnimation blobIdleAnimation;
	public static TextureRegion alien1;
	private static TextureRegion alien2;
	private static TextureRegion alien3;
	private static TextureRegion alien4;
	private static TextureRegion alien5;
	public static FrameAnimation alienAnimation;
	/**
	 * Package-private. loadElementAssets gives defaultPlatform this same object, so the two fields
	 * always agree after loading.
	 */
	static TextureRegion lowPlatform;
	public static TextureRegion defaultPlatform;
	public static TextureRegion lowPlatform1;
	public static TextureRegion lowPlatform2;
	public static TextureRegion lowPlatform3;
	public static TextureRegion lowPlatform4;
	/**
	 * The obstacle animations are numbered 1 for the low platform, 2 for the low half platform, 3
	 * for the high platform and 4 for the high half platform, following how loadElementAssets
	 * builds them.
	 */
	public static FrameAnimation obstacleAnimation1;
	static TextureRegion highPlatform;
	public static TextureRegion highPlatform1;
	public static TextureRegion highPlatform2;
	public static TextureRegion highPlatform3;
	public static TextureRegion highPlatform4;
	public static FrameAnimation obstacleAnimation3;
	static TextureRegion lowHalfPlatform;
	public static TextureRegion lowHalfPlatform1;
	public static TextureRegion lowHalfPlatform2;
	public static TextureRegion lowHalfPlatform3;
	public static TextureRegion lowHalfPlatform4;
	public static FrameAnimation obstacleAnimation2;
	static TextureRegion highHalfPlatform;
	public static TextureRegion highHalfPlatform1;
	public static TextureRegion highHalfPlatform2;
	public static TextureRegion highHalfPlatform3;
	public static TextureRegion highHalfPlatform4;
	public static FrameAnimation obstacleAnimation4;
	public static TextureRegion scorchedPlatform;
	public static TextureRegion scorchedPlatform1;
	public static TextureRegion scorchedPlatform2;
	public static TextureRegion scorchedPlatform3;
	public static TextureRegion scorchedPlatform4;
	/**
	 * Animation of the scorched platform frames, built in the same way as the four numbered
	 * obstacle animations.
	 */
	public static FrameAnimation obstacleAltAnimation;
	public static TextureRegion volcano;
	public static TextureRegion volcanoGeyser;
	private static TextureRegion blueDrop1;
	private static TextureRegion blueDrop2;
	private static TextureRegion blueDrop3;
	public static FrameAnimation dropBlueAnimation;
	private static TextureRegion redDrop1;
	private static TextureRegion redDrop2;
	private static TextureRegion redDrop3;
	public static FrameAnimation dropRedAnimation;
	public static TextureRegion dropD1;
	public static TextureRegion dropD2;
	public static TextureRegion dropD3;
	/**
	 * Package-private, like the drop and triplet animations below it, so only code in
	 * com.evtario.game can read them.
	 */
	static FrameAnimation dropDownAnimation;
	public static TextureRegion dropC1;
	public static TextureRegion dropC2;
	public static TextureRegion dropC3;
	static FrameAnimation dropCrossAnimation;
	public static TextureRegion dropE1;
	public static TextureRegion dropE2;
	public static TextureRegion dropE3;
	static FrameAnimation dropEggAnimation;
	public static TextureRegion tripletLevel1Frame1;
	public static TextureRegion tripletLevel1Frame2;
	public static TextureRegion tripletLevel1Frame3;
	static FrameAnimation tripletLv1Animation;
	public static TextureRegion tripletLevel2Frame1;
	public static TextureRegion tripletLevel2Frame2;
	public static TextureRegion tripletLevel2Frame3;
	static FrameAnimation tripletLv2Animation;
	public static TextureRegion tripletLevel3Frame1;
	public static TextureRegion tripletLevel3Frame2;
	public static TextureRegion tripletLevel3Frame3;
	static FrameAnimation tripletLv3Animation;
	public static TextureRegion boomBox;
	public static TextureRegion highVolcano;
	public static TextureRegion display1;
	public static TextureRegion display2;
	public static TextureRegion display3;
	public static TextureRegion pausedButton;
	public static TextureRegion tapScreen;
	public static TextureRegion handHint;
	public static TextureRegion spaceShip;
	public static TextureRegion level2;
	public static TextureRegion extraArmor;
	public static TextureRegion extraEmergencyRocket;
	public static TextureRegion rocketLv1;
	static TextureRegion rocketLv2;
	public static TextureRegion rocketLv3;
	public static TextureRegion balloons;
	public static TextureRegion rocketBreaking;
	public static TextureRegion armorIcon;
	public static TextureRegion faquirIcon;
	/**
	 * First of ten digit images resolved from nr0 to nr9 in numeric order, so the field numbered d
	 * holds the image for digit d.
	 */
	public static TextureRegion numberDigit0;
	public static TextureRegion number1;
	public static TextureRegion number2;
	public static TextureRegion number3;
	public static TextureRegion number4;
	public static TextureRegion number5;
	public static TextureRegion number6;
	public static TextureRegion number7;
	public static TextureRegion number8;
	public static TextureRegion number9;
	/**
	 * Second set of ten digits, from the atlas names ending in _e, in the same numeric order as
	 * the first set.
	 */
	public static TextureRegion numberAlt0;
	public static TextureRegion numberAlt1;
	public static TextureRegion numberAlt2;
	public static TextureRegion numberAlt3;
	public static TextureRegion numberAlt4;
	public static TextureRegion numberAlt5;
	public static TextureRegion numberAlt6;
	public static TextureRegion numberAlt7;
	public static TextureRegion numberAlt8;
	public static TextureRegion numberAlt9;
	public static TextureRegion armourButton;
	public static TextureRegion emergencyButton;
	public static TextureRegion armourButtonOff;
	public static TextureRegion emergencyButtonOff;
	public static TextureRegion ruler;
	public static TextureRegion rulerRed;
	public static TextureRegion emergencyRocket;
	public static TextureRegion emptyRegion;
	public static TextureRegion emergencyRocketText;
	public static TextureRegion armorProtectionText;
	public static TextureRegion doubleDrop;
	public static TextureRegion doubleContainer;

	/**
	 * Starts a looping instance at the given volume and returns the id libGDX gives it, which the
	 * caller needs to stop or adjust that instance. With sound off it returns -1, the same value
	 * libGDX returns when it can't start a sound, so a caller can treat both cases alike. Unlike
	 * playSound, it skips canPlaySound, so the two-second gate never applies to looped sounds.
	 */
	public static long loopSound(Sound sound, float volume){
		if(GameSettings.soundEnabled){
			return sound.loop(volume);	
		}
		return -1;
	}
	
	/**
	 * Creates every audio object from files under data/ in internal storage, so Gdx.audio and
	 * Gdx.files must already be set up by a running libGDX application. Calling it again replaces
	 * each field with a new object, and any reference a caller kept to an older object no longer
	 * matches the fields that canPlaySound compares.
	 */
	public static void loadSounds() {	
		
		// Music streams from its file while it plays, instead of being decoded into memory up
		// front like the Sound objects below.
		backgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("data/som_m__music.mp3"));
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(0.5f);
		
		// Each newSound call loads a whole file into memory. If one file can't be loaded, libGDX
		// throws, and the fields after it are not assigned by this call.
		jumpSound = Gdx.audio.newSound(Gdx.files.internal("data/som_j.mp3"));
		
		highJumpSound = Gdx.audio.newSound(Gdx.files.internal("data/som_hj.mp3"));
		
		dropSound1 = Gdx.audio.newSound(Gdx.files.internal("data/som_drp1.mp3"));
		
		dropSound2 = Gdx.audio.newSound(Gdx.files.internal("data/som_drp2.mp3"));
		
		dropSound3 = Gdx.audio.newSound(Gdx.files.internal("data/som_drp3.mp3"));
		
		dropSound4 = Gdx.audio.newSound(Gdx.files.internal("data/som_drp4.mp3"));
		
		clickSound = Gdx.audio.newSound(Gdx.files.internal("data/som_click.mp3"));
		
		electricSound = Gdx.audio.newSound(Gdx.files.internal("data/som_electric.mp3"));
		
		armorRedSound = Gdx.audio.newSound(Gdx.files.internal("data/som_armaduravermelha.mp3"));
		
		faquirSound = Gdx.audio.newSound(Gdx.files.internal("data/som_faquir.mp3"));
		
		jactoBlobSound = Gdx.audio.newSound(Gdx.files.internal("data/som_jactoblob.mp3"));
		
		spaceNaveSound = Gdx.audio.newSound(Gdx.files.internal("data/som_naveespacial.mp3"));
		
		minaExplosionSound = Gdx.audio.newSound(Gdx.files.internal("data/sons_mina_explosao.mp3"));
		
		jactoSound = Gdx.audio.newSound(Gdx.files.internal("data/som_jacto.mp3"));
		
		jetSound21 = Gdx.audio.newSound(Gdx.files.internal("data/som_jet_21.mp3"));
		
		jetSound26 = Gdx.audio.newSound(Gdx.files.internal("data/som_jet_26.mp3"));
		
		jetSound30 = Gdx.audio.newSound(Gdx.files.internal("data/som_jet_30.mp3"));
		
		volcanoSound = Gdx.audio.newSound(Gdx.files.internal("data/som_vulcao.mp3"));
		
		alienSound = Gdx.audio.newSound(Gdx.files.internal("data/som_alien.mp3"));
		
		balloonsSound = Gdx.audio.newSound(Gdx.files.internal("data/som_baloes.mp3"));
		
		goSound = Gdx.audio.newSound(Gdx.files.internal("data/som_go.mp3"));
		
		// From here through slRisolongoSound, except for the three fall sounds, each sound is in
		// the list that canPlaySound limits to one play per window.
		msSound1 = Gdx.audio.newSound(Gdx.files.internal("data/som_m_s_1.mp3"));
		
		msSound2 = Gdx.audio.newSound(Gdx.files.internal("data/som_m_s_2.mp3"));
		
		msBakaraSound = Gdx.audio.newSound(Gdx.files.internal("data/som_m_s_bakara.mp3"));
		
		msHaaaaSound = Gdx.audio.newSound(Gdx.files.internal("data/som_m_s_haaaaaa.mp3"));
		
		// Not in canPlaySound's list, so several fall sounds may start in quick succession.
		fallSound1 = Gdx.audio.newSound(Gdx.files.internal("data/som_queda_1.mp3"));
		
		fallSound2 = Gdx.audio.newSound(Gdx.files.internal("data/som_queda_2.mp3"));
		
		fallSound3 = Gdx.audio.newSound(Gdx.files.internal("data/som_queda_3.mp3"));
		
		scSound1 = Gdx.audio.newSound(Gdx.files.internal("data/som_s_c_1.mp3"));
		
		scSound2 = Gdx.audio.newSound(Gdx.files.internal("data/som_s_c_2.mp3"));
		
		scSound3 = Gdx.audio.newSound(Gdx.files.internal("data/som_s_c_3.mp3"));
		
		scSound4 = Gdx.audio.newSound(Gdx.files.internal("data/som_s_c_4.mp3"));
		
		scSound5 = Gdx.audio.newSound(Gdx.files.internal("data/som_s_c_5.mp3"));
		
		scSound6 = Gdx.audio.newSound(Gdx.files.internal("data/som_s_c_6.mp3"));
		
		scOpaSound = Gdx.audio.newSound(Gdx.files.internal("data/som_s_c_opa.mp3"));
		
		slSound1 = Gdx.audio.newSound(Gdx.files.internal("data/som_s_l_1.mp3"));
		
		slSound2 = Gdx.audio.newSound(Gdx.files.internal("data/som_s_l_2.mp3"));
		
		slIaiiiiSound = Gdx.audio.newSound(Gdx.files.internal("data/som_s_l_iaiiii.mp3"));
		
		slRisolongoSound = Gdx.audio.newSound(Gdx.files.internal("data/som_s_l_risolongo.mp3"));
		
		tapErrorSound1 = Gdx.audio.newSound(Gdx.files.internal("data/som_tap_erro_1.mp3"));
		
		tapErrorSound2 = Gdx.audio.newSound(Gdx.files.internal("data/som_tap_erro_2.mp3"));
		
		tapErrorSound3 = Gdx.audio.newSound(Gdx.files.internal("data/som_tap_erro_3.mp3"));
		
		ufoWinSound1 = Gdx.audio.newSound(Gdx.files.internal("data/som_ufo_ganha_1.mp3"));
		
		ufoWinSound2 = Gdx.audio.newSound(Gdx.files.internal("data/som_ufo_ganha_2.mp3"));
		
		ufoLoseSound1 = Gdx.audio.newSound(Gdx.files.internal("data/som_ufo_perde_1.mp3"));
		
		ufoLoseSound2 = Gdx.audio.newSound(Gdx.files.internal("data/som_ufo_perde_2.mp3"));
		
		getReadySound = Gdx.audio.newSound(Gdx.files.internal("data/som_gr321.mp3"));
	}

	/**
	 * Plays at full volume, 1. soundEnabled is checked before canPlaySound, so while sound is off
	 * a gated sound neither plays nor opens a new two-second window.
	 */
	public static void playSound(Sound sound) {
		if(GameSettings.soundEnabled){
			if(canPlaySound(sound)) {
				sound.play(1);
			}
		}
	}

	/**
	 * Same gates as playSound. The volume and pitch are passed on as given, and the third argument
	 * is the pan, 0 for centred.
	 */
	public static void playSoundPitched(Sound sound, float volume, float pitch) {
		if(GameSettings.soundEnabled){
			if(canPlaySound(sound)) {
				// Reached only after both gates pass, so with a gated sound the window has already
				// moved before play starts, just as in playSound.
				sound.play(volume, pitch, 0F);
			}
		}
	}
	
	public static int currentState = 0;

	/**
	 * Loads the background, scenery and help atlases, choosing file sizes by
	 * SpriteFactory.textureQuality. Each atlas is loaded before its texture, and both must exist
	 * before findRegion is called on them.
	 */
	public static void loadGameAssets(Game game){
		currentGame = game;
		// fundo_1
		TextureAtlasReader readerFundo1 = new TextureAtlasReader(game, "assets_fundo_1.mxml");
		readerFundo1.load();

		// Linear filtering blends neighbouring texels when the image is drawn scaled, so the
		// background looks smooth at sizes other than its own.
		backgroundTexture = new Texture(Gdx.files.internal("data/assets_fundo_1.png"));
		backgroundTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Must follow both load() and the texture creation, because it needs the parsed atlas and
		// the image it cuts from.
		backgroundRegion = readerFundo1.findRegion(backgroundTexture, "fundo_1");
		backgroundRegion1 = backgroundRegion;

		// final background images
		currentGame = game;		
		TextureAtlasReader readerFundoFinal = null;
		// Quality 3 selects the full-size files. Every other value, including 1 and 2, falls to
		// the 512 files, so this block always sets readerFundoFinal and sceneryTexture.
		if(SpriteFactory.textureQuality == 3){
			readerFundoFinal = new TextureAtlasReader(game, "assets_fundo2.mxml");
			readerFundoFinal.load();	
			sceneryTexture = new Texture(Gdx.files.internal("data/assets_fundo2.png"));
			// Nearest filtering keeps hard texel edges when scaled, unlike the Linear filter set
			// on the other textures here.
			sceneryTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		}
		else{
			readerFundoFinal = new TextureAtlasReader(game, "assets_fundo2_512.mxml");
			readerFundoFinal.load();	
			sceneryTexture = new Texture(Gdx.files.internal("data/assets_fundo2_512.png"));
			sceneryTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		}
		// These lookups must stay above the scenery-elements block, which reassigns sceneryTexture
		// to a different image.
		backdrop1 = readerFundoFinal.findRegion(sceneryTexture, "fnd1");
		backdrop2 = readerFundoFinal.findRegion(sceneryTexture, "fnd2");
		backdrop3 = readerFundoFinal.findRegion(sceneryTexture, "fnd3");
		backdrop4 = readerFundoFinal.findRegion(sceneryTexture, "fnd4");
		backdrop5 = readerFundoFinal.findRegion(sceneryTexture, "fnd5");
		backdrop6 = readerFundoFinal.findRegion(sceneryTexture, "fnd6");		
		
		// help screens
		currentGame = game;			
		TextureAtlasReader readerHelp = null;		
		
		// Quality 2 and quality 1 load the same 512 files. Any value other than 1, 2 or 3 leaves
		// readerHelp null, and the first findRegion call below then throws NullPointerException,
		// so textureQuality must be one of those three here.
		if(SpriteFactory.textureQuality == 3){
			readerHelp = new TextureAtlasReader(game, "assets_outros_1024.mxml");				
			readerHelp.load();	
			helpTexture = new Texture(Gdx.files.internal("data/assets_outros_1024.png"));
			helpTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		else if(SpriteFactory.textureQuality == 2){
			readerHelp = new TextureAtlasReader(game, "assets_outros_512.mxml");				
			readerHelp.load();		
			helpTexture = new Texture(Gdx.files.internal("data/assets_outros_512.png"));
			helpTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		else if(SpriteFactory.textureQuality == 1){
			readerHelp = new TextureAtlasReader(game, "assets_outros_512.mxml");				
			readerHelp.load();		
			helpTexture = new Texture(Gdx.files.internal("data/assets_outros_512.png"));
			helpTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
			
		// Region names are looked up in the atlas held by readerHelp and cut from helpTexture. The
		// branches above keep the pair the same size, so the regions match the image.
		helpPage1 = readerHelp.findRegion(helpTexture, "help1");
		helpPage2 = readerHelp.findRegion(helpTexture, "help2");
		helpPage3 = readerHelp.findRegion(helpTexture, "help3");
		helpPage4 = readerHelp.findRegion(helpTexture, "help4");
		helpLeft = readerHelp.findRegion(helpTexture, "help_left");
		helpBlob = readerHelp.findRegion(helpTexture, "blob_help");
		helpRight = readerHelp.findRegion(helpTexture, "help_right");
		
		// Close button for the help screens, taken from the same help atlas as the pages.
		closeButton = readerHelp.findRegion(helpTexture, "bt_fechar");
		
		tiltLeft = readerHelp.findRegion(helpTexture, "tiltesquerdo");
		tiltRight = readerHelp.findRegion(helpTexture, "tiltdireito");
		phone = readerHelp.findRegion(helpTexture, "telemovel");
		tiltToControl = readerHelp.findRegion(helpTexture, "tilttocontrol");
		
		// readerHelp is reused for the second help atlas, so every lookup on the first atlas has
		// to stay above this point. The size rule and the requirement that quality is 1, 2 or 3
		// are the same as for the first help atlas.
		if(SpriteFactory.textureQuality == 3){
			readerHelp = new TextureAtlasReader(game, "assets_outros_2_1024.mxml");				
			readerHelp.load();	
			extraHelpTexture = new Texture(Gdx.files.internal("data/assets_outros_2_1024.png"));
			extraHelpTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		else if(SpriteFactory.textureQuality == 2){
			readerHelp = new TextureAtlasReader(game, "assets_outros_2_512.mxml");				
			readerHelp.load();	
			extraHelpTexture = new Texture(Gdx.files.internal("data/assets_outros_2_512.png"));
			extraHelpTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		else if(SpriteFactory.textureQuality == 1){
			readerHelp = new TextureAtlasReader(game, "assets_outros_2_512.mxml");				
			readerHelp.load();	
			extraHelpTexture = new Texture(Gdx.files.internal("data/assets_outros_2_512.png"));
			extraHelpTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		
		// Uses extraHelpTexture, not helpTexture, to match the atlas just loaded into readerHelp;
		// mixing them would cut regions from the wrong image.
		helpPage5 = readerHelp.findRegion(extraHelpTexture, "help5");
		helpPage6 = readerHelp.findRegion(extraHelpTexture, "help6");
		helpPlate = readerHelp.findRegion(extraHelpTexture, "helpplate");
		helpRocket = readerHelp.findRegion(extraHelpTexture, "helprocket");
		
		// elementos_fundo
		currentGame = game;		
		TextureAtlasReader readerFundoElementos = null;
		// Assigning sceneryTexture again leaves the field pointing at this texture once
		// loadGameAssets returns. Code that reads sceneryTexture afterwards gets the
		// scenery-elements image, not the backdrop image. As for the backdrops, any value other
		// than 3 picks the 512 files.
		if(SpriteFactory.textureQuality == 3){
			readerFundoElementos = new TextureAtlasReader(game, "assets_elementos_fundo.mxml");				
			readerFundoElementos.load();		
			sceneryTexture = new Texture(Gdx.files.internal("data/assets_elementos_fundo.png"));
			sceneryTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		else{
			readerFundoElementos = new TextureAtlasReader(game, "assets_elementos_fundo_512.mxml");				
			readerFundoElementos.load();		
			sceneryTexture = new Texture(Gdx.files.internal("data/assets_elementos_fundo_512.png"));
			sceneryTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		
		// These lookups pass the texture assigned just above, so they must come after that block
		// and not before it.
		cloud1 = readerFundoElementos.findRegion(sceneryTexture, "nuvem1");
		cloud2 = readerFundoElementos.findRegion(sceneryTexture, "nuvem2");
		cloud3 = readerFundoElementos.findRegion(sceneryTexture, "nuvem3");
		cloud4 = readerFundoElementos.findRegion(sceneryTexture, "nuvem4");
		mountain = readerFundoElementos.findRegion(sceneryTexture, "Montanha");	
		ground = readerFundoElementos.findRegion(sceneryTexture, "chao");	
		
		redSun1 = readerFundoElementos.findRegion(sceneryTexture, "solVermelho1");
		redSun2 = readerFundoElementos.findRegion(sceneryTexture, "solVermelho2");
		
		greenSun1 = readerFundoElementos.findRegion(sceneryTexture, "solVerde1");
		greenSun2 = readerFundoElementos.findRegion(sceneryTexture, "solVerde2");
		
		graySun1 = readerFundoElementos.findRegion(sceneryTexture, "solCinzento1");
		graySun2 = readerFundoElementos.findRegion(sceneryTexture, "solCinzento2");
		
		yellowSun1 = readerFundoElementos.findRegion(sceneryTexture, "solAmarelo1");
		yellowSun2 = readerFundoElementos.findRegion(sceneryTexture, "solAmarelo2");
		yellowSun3 = readerFundoElementos.findRegion(sceneryTexture, "solAmarelo3");
		
		symbol1 = readerFundoElementos.findRegion(sceneryTexture, "sym1");
		symbol2 = readerFundoElementos.findRegion(sceneryTexture, "sym2");
		symbol3 = readerFundoElementos.findRegion(sceneryTexture, "sym3");
		symbol4 = readerFundoElementos.findRegion(sceneryTexture, "sym4");
		symbol5 = readerFundoElementos.findRegion(sceneryTexture, "sym5");
		symbol6 = readerFundoElementos.findRegion(sceneryTexture, "sym6");
		symbol7 = readerFundoElementos.findRegion(sceneryTexture, "sym7");
		symbol8 = readerFundoElementos.findRegion(sceneryTexture, "sym8");
		symbol9 = readerFundoElementos.findRegion(sceneryTexture, "sym9");
		
    }
	
	/**
	 * Loads the splash atlas and texture and resolves their nine regions. There is no branch on
	 * SpriteFactory.textureQuality, so the 512 files are used at every quality, and this loader
	 * does not depend on that value being set.
	 */
	public static void loadSplashAssets(Game game){		
		currentGame = game;		
		// assets_splash
		TextureAtlasReader readerSplashElementos = null;
		readerSplashElementos = new TextureAtlasReader(game, "assets_spl_512.mxml");				
		readerSplashElementos.load();		
		splashTexture = new Texture(Gdx.files.internal("data/assets_spl_512.png"));		
		splashTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		splashBackground = readerSplashElementos.findRegion(splashTexture, "fundo");
		splashTitle = readerSplashElementos.findRegion(splashTexture, "titulo");
		splashCredits = readerSplashElementos.findRegion(splashTexture, "byEvtaRio");
		splashText1 = readerSplashElementos.findRegion(splashTexture, "text1");
		splashText2 = readerSplashElementos.findRegion(splashTexture, "text2");
		splashText3 = readerSplashElementos.findRegion(splashTexture, "text3");
		splashText4 = readerSplashElementos.findRegion(splashTexture, "text4");
		splashText5 = readerSplashElementos.findRegion(splashTexture, "text5");
		splashText6 = readerSplashElementos.findRegion(splashTexture, "text6");
	}
	
	private static Game currentGame;

	/**
	 * Starts at the time the class is loaded, so the first gated sound is allowed as soon as the
	 * clock has moved past that millisecond.
	 */
	private static long lastSoundTime = System.currentTimeMillis();

	/**
	 * Returns true for any sound outside the fifteen listed. For a listed sound it returns true
	 * only when the shared window has expired, and granting it opens a new window, so calling this
	 * without then playing still blocks the others for two seconds.
	 */
	private static boolean canPlaySound(Sound soundReference) {
	    // voice sounds may play at most once every two seconds
		boolean canPlaySound = true;
		
		// Sounds are compared by reference, so only the objects loaded by loadSounds match; a
		// separately created Sound for the same file would pass ungated.
		if (   soundReference == msSound1
			|| soundReference == msSound2
			|| soundReference == msBakaraSound
			|| soundReference == msHaaaaSound
			
			|| soundReference == scSound1
			|| soundReference == scSound2
			|| soundReference == scSound3
			|| soundReference == scSound4
			|| soundReference == scSound5
			|| soundReference == scSound6
			|| soundReference == scOpaSound
			|| soundReference == slSound1
			|| soundReference == slSound2
			|| soundReference == slIaiiiiSound
			|| soundReference == slRisolongoSound
		){ // if sound is one of those
			// Example: a gated sound at 10000 ms sets lastSoundTime to 12000. A call at 11500, or
			// at exactly 12000, is refused because the test is strictly less-than. A call at 12001
			// is allowed and moves the window end to 14001. A refused call does not extend the
			// window.
			if(lastSoundTime < System.currentTimeMillis()){ // the previous two-second window has passed
				// The new window is measured from this call's clock reading, not from the end of
				// the previous window, so gaps between plays never add up.
				lastSoundTime = System.currentTimeMillis() + 2000;
			}
			else{ // if not return false
				// Only this branch makes the method return false; the caller then skips play
				// without any signal to its own caller.
				canPlaySound = false;
			}
		}
		
	    return canPlaySound;
	}

	/**
	 * Resolves the 63 item regions from one atlas chosen by SpriteFactory.textureQuality: 3 gives
	 * 1024, 2 gives 512 and 1 gives 256. Any other value leaves readerItens null, and the first
	 * findRegion call throws NullPointerException.
	 */
	public static void loadItemAssets(Game game){
		
		currentGame = game;		
		TextureAtlasReader readerItens = null;
		if(SpriteFactory.textureQuality == 3){
			readerItens = new TextureAtlasReader(game, "assets_itens_base_1024.mxml");				
			readerItens.load();	
			itemsTexture = new Texture(Gdx.files.internal("data/assets_itens_base_1024.png"));
			itemsTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		}
		else if(SpriteFactory.textureQuality == 2){
			readerItens = new TextureAtlasReader(game, "assets_itens_base_512.mxml");				
			readerItens.load();		
			itemsTexture = new Texture(Gdx.files.internal("data/assets_itens_base_512.png"));
			itemsTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		else if(SpriteFactory.textureQuality == 1){
			readerItens = new TextureAtlasReader(game, "assets_itens_base_256.mxml");				
			readerItens.load();		
			itemsTexture = new Texture(Gdx.files.internal("data/assets_itens_base_256.png"));
			itemsTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}	
		
		// Every lookup here relies on readerItens and itemsTexture coming from the same branch, so
		// the regions match the image they are cut from.
		titleRegion = readerItens.findRegion(itemsTexture, "titulo");
		playButton = readerItens.findRegion(itemsTexture, "bt_play");
		resumePlayButton = readerItens.findRegion(itemsTexture, "btPlayresume");
		gameOverPlayButton = readerItens.findRegion(itemsTexture, "goBtPlay");
		moreGamesButton = readerItens.findRegion(itemsTexture, "main_more_games");
		gameOverText = readerItens.findRegion(itemsTexture, "textoGameOver");
		everyPurchaseLabel = readerItens.findRegion(itemsTexture, "sh_every_purchase");
		gameOverHeight = readerItens.findRegion(itemsTexture, "goHeig");
		gameOverDrops = readerItens.findRegion(itemsTexture, "goDrop");
		gameOverScore = readerItens.findRegion(itemsTexture, "goScore");
		goHeightMax = readerItens.findRegion(itemsTexture, "GoHeiMax");
		menuVolcano = readerItens.findRegion(itemsTexture, "main_vulcao");
		gameOverBlob = readerItens.findRegion(itemsTexture, "goBlob");
		rateButton = readerItens.findRegion(itemsTexture, "bt_rate");
		rocketOffButton = readerItens.findRegion(itemsTexture, "sh_bt_rocket_off");
		rocketOnButton = readerItens.findRegion(itemsTexture, "sh_bt_rocket_on");
		armorOffButton = readerItens.findRegion(itemsTexture, "sh_bt_armor_off");
		armorOnButton = readerItens.findRegion(itemsTexture, "sh_bt_armor_on");
		generalOffButton = readerItens.findRegion(itemsTexture, "sh_bt_geral_off");
		shopGeneralButtonOn = readerItens.findRegion(itemsTexture, "sh_bt_geral_on");	
		mainOptionsButton = readerItens.findRegion(itemsTexture, "main_bt_opcoes");
		mainHelpButton = readerItens.findRegion(itemsTexture, "main_bt_help");
		mainShopButton = readerItens.findRegion(itemsTexture, "main_bt_shop");
		
		mainSoundButton = readerItens.findRegion(itemsTexture, "main_bt_som");	
		soundOffButton = readerItens.findRegion(itemsTexture, "main_bt_som_off");
		musicOffButton = readerItens.findRegion(itemsTexture, "main_bt_musica_off");	
		musicButton = readerItens.findRegion(itemsTexture, "main_bt_musica");

		heyzapButton = readerItens.findRegion(itemsTexture, "main_heyzap_princ");
		
		mainPanel = readerItens.findRegion(itemsTexture, "main_painel");
		shopPromoPanel = readerItens.findRegion(itemsTexture, "sh_painel_promo");
		goPanel = readerItens.findRegion(itemsTexture, "goPainel");		
		shopItemsPanel = readerItens.findRegion(itemsTexture, "sh_painel_itens");			
		// Active and inactive resume labels are separate regions, so code switches their look by
		// choosing the other field.
		resumeEmergencyLabel = readerItens.findRegion(itemsTexture, "resume_label_emergency");
		resumeArmorLabel = readerItens.findRegion(itemsTexture, "resume_label_armor");
		
		resumeEmergencyInactiveLabel = readerItens.findRegion(itemsTexture, "resume_label_emergency_inactiv");
		resumeArmorInactiveLabel = readerItens.findRegion(itemsTexture, "resume_label_armor_inactiv");	
		
		shopPromotion = readerItens.findRegion(itemsTexture, "sh_Promotion");	 
		shopArmorLabel = readerItens.findRegion(itemsTexture, "sh_label_armor");	 
		// The three armor buttons, and the three emergency buttons further down, each pair with
		// the price region that has the same number.
		shopArmorButton1 = readerItens.findRegion(itemsTexture, "sh_bt_armor_1");	
		shopArmorButton2 = readerItens.findRegion(itemsTexture, "sh_bt_armor_2");	
		shopArmorButton3 = readerItens.findRegion(itemsTexture, "sh_bt_armor_3");	
		shopArmorPrice1 = readerItens.findRegion(itemsTexture, "sh_price_armor_1");	
		shopArmorPrice2 = readerItens.findRegion(itemsTexture, "sh_price_armor_2");	
		shopArmorPrice3 = readerItens.findRegion(itemsTexture, "sh_price_armor_3");
		shopEmergencyLabel = readerItens.findRegion(itemsTexture, "sh_label_emergency");
		shopEmergencyButton1 = readerItens.findRegion(itemsTexture, "sh_bt_emrR_1");	
		shopEmergencyButton2 = readerItens.findRegion(itemsTexture, "sh_bt_emrR_2");	
		shopEmergencyButton3 = readerItens.findRegion(itemsTexture, "sh_bt_emrR_3");	
		shopEmergencyPrice1 = readerItens.findRegion(itemsTexture, "sh_price_emrR_1");	
		shopEmergencyPrice2 = readerItens.findRegion(itemsTexture, "sh_price_emrR_2");	
		shopEmergencyPrice3 = readerItens.findRegion(itemsTexture, "sh_price_emrR_3");	
		removeAdsButton = readerItens.findRegion(itemsTexture, "sh_remove_ads");	
		gameOverRateButton = readerItens.findRegion(itemsTexture, "GoBtRate");	
		doubleCapacityButton = readerItens.findRegion(itemsTexture, "sh_bt_DoubXCapacity");	
		doubleCollectionButton = readerItens.findRegion(itemsTexture, "sh_bt_DoubXCollection");
		
		getReady = readerItens.findRegion(itemsTexture, "GetReady");
		
		// Countdown digits gr1 to gr3 are loaded as three separate regions, not as an animation.
		countdown1 = readerItens.findRegion(itemsTexture, "gr1");
		countdown2 = readerItens.findRegion(itemsTexture, "gr2");
		countdown3 = readerItens.findRegion(itemsTexture, "gr3");
		
		newRecord = readerItens.findRegion(itemsTexture, "newRecord");
		
		shArmorGeneralButton = readerItens.findRegion(itemsTexture, "sh_bt_armor_geral");	
		shEmrGeneralButton = readerItens.findRegion(itemsTexture, "sh_bt_emrR_geral");	
		
		shRateGeneralButton = readerItens.findRegion(itemsTexture, "sh_bt_Rate_geral");
	}

	/**
	 * Loads the in-game sprite sheet and builds the animations. The first argument to each
	 * FrameAnimation is the time per frame, and the frames are passed in playback order. Repeated
	 * frames stretch a pose or make the animation run back and forth.
	 */
	public static void loadElementAssets(Game game){
		
		currentGame = game;		
		// Uses the same three-way size rule as loadItemAssets: 1024, 512 or 256 for quality 3, 2
		// or 1. readerElementos stays null for any other value, so the first lookup below would
		// throw.
		TextureAtlasReader readerElementos = null;
		
		// elementos
		if(SpriteFactory.textureQuality == 3){
			readerElementos = new TextureAtlasReader(game, "assets_elementos_1024.mxml");				
			readerElementos.load();		
			elementsTexture = new Texture(Gdx.files.internal("data/assets_elementos_1024.png"));
			elementsTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		else if(SpriteFactory.textureQuality == 2){
			readerElementos = new TextureAtlasReader(game, "assets_elementos_512.mxml");				
			readerElementos.load();		
			elementsTexture = new Texture(Gdx.files.internal("data/assets_elementos_512.png"));
			elementsTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		else if(SpriteFactory.textureQuality == 1){
			readerElementos = new TextureAtlasReader(game, "assets_elementos_256.mxml");				
			readerElementos.load();		
			elementsTexture = new Texture(Gdx.files.internal("data/assets_elementos_256.png"));
			elementsTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		
		// blob climbing, right
		blobClimbRight1 = readerElementos.findRegion(elementsTexture, "blob_sub_direita_1");
		blobClimbRight2 = readerElementos.findRegion(elementsTexture, "blob_sub_direita_2");
		// At 0.2 s per frame over two frames, the sequence lasts 0.4 s and alternates between the
		// two climb poses.
		blobRightAnimation = new FrameAnimation(0.2f, blobClimbRight1, blobClimbRight2);

		// blob climbing, left
		blobClimbLeft1 = readerElementos.findRegion(elementsTexture, "blob_sub_esquerda_1");
		blobClimbLeft2 = readerElementos.findRegion(elementsTexture, "blob_sub_esquerda_2");
		// Mirror of the right-climb setup, with the same 0.2 s timing and two frames.
		blobLeftAnimation = new FrameAnimation(0.2f, blobClimbLeft1, blobClimbLeft2);

		// electrified blob
		blobElectric1 = readerElementos.findRegion(elementsTexture, "blobElectric1");
		blobElectric2 = readerElementos.findRegion(elementsTexture, "blobElectric2");
		blobElectric3 = readerElementos.findRegion(elementsTexture, "blobElectric3");
		// Frame 2 appears again after frame 3, so the sequence runs 1, 2, 3, 2 and lasts 4 × 0.150
		// = 0.6 s.
		electricAnimation = new FrameAnimation(0.150f, blobElectric1, blobElectric2, blobElectric3, blobElectric2);
		
		belts = readerElementos.findRegion(elementsTexture, "cintos");
		
		// falling blob
		blobFalling1 = readerElementos.findRegion(elementsTexture, "blob_cair_1");
		blobFalling2 = readerElementos.findRegion(elementsTexture, "blob_cair_2");
		// A two-frame sequence at 0.2 s per frame, 0.4 s in all.
		blobFallingAnimation = new FrameAnimation(0.2f, blobFalling1, blobFalling2);

		// touched blob
		blobTouched1 = readerElementos.findRegion(elementsTexture, "blob_tocado_1");
		blobTouched2 = readerElementos.findRegion(elementsTexture, "blob_tocado_2");
		// blobHitRegion is the first touched frame itself, not an animation, so it is drawn as a
		// still image.
		blobHitRegion = blobTouched1;

		// high speed blob
		blobHighSpeed1 = readerElementos.findRegion(elementsTexture, "blob_highspeed_1");
		blobHighSpeed2 = readerElementos.findRegion(elementsTexture, "blob_highspeed_2");
		// Five entries at 0.35 s give 1.75 s: frame 1 shows for 0.7 s, frame 2 for 0.7 s, then
		// frame 1 again for 0.35 s.
		blobFastAnimation = new FrameAnimation(0.35f, blobHighSpeed1, blobHighSpeed1, blobHighSpeed2, blobHighSpeed2, blobHighSpeed1);

		blob1 = readerElementos.findRegion(elementsTexture, "blob_1");
		blob2 = readerElementos.findRegion(elementsTexture, "blob_2");
		// The slowest timing in this method: 0.4 s per frame, or 0.8 s for the two-frame idle
		// sequence.
		blobIdleAnimation = new FrameAnimation(0.4f, blob1, blob2);

		lowPlatform = readerElementos.findRegion(elementsTexture, "plataforma_baixa_nr");
		// defaultPlatform and lowPlatform refer to the same region object. The same name is looked
		// up again further down for the animation frames.
		defaultPlatform = lowPlatform;

		// alien
		alien1 = readerElementos.findRegion(elementsTexture, "alien_1");
		alien2 = readerElementos.findRegion(elementsTexture, "alien_2");
		alien3 = readerElementos.findRegion(elementsTexture, "alien_3");
		alien4 = readerElementos.findRegion(elementsTexture, "alien_4");
		alien5 = readerElementos.findRegion(elementsTexture, "alien_5");
		// Five distinct frames in order at 0.2 s each, 1.0 s for the sequence, with no reversal.
		alienAnimation = new FrameAnimation(0.2f, alien1, alien2, alien3, alien4, alien5);		

		// plataforma baixa nr
		lowPlatform1 = readerElementos.findRegion(elementsTexture, "plataforma_baixa_nr");
		lowPlatform2 = readerElementos.findRegion(elementsTexture, "plataforma_baixa_nr");
		lowPlatform3 = readerElementos.findRegion(elementsTexture, "plataforma_baixa_nr");
		lowPlatform4 = readerElementos.findRegion(elementsTexture, "plataforma_baixa_nr");
		obstacleAnimation1 = new FrameAnimation(0.15f, lowPlatform1, lowPlatform2, lowPlatform3, lowPlatform4);
		
		// plataforma alta nr
		highPlatform = readerElementos.findRegion(elementsTexture, "plataforma_alta_nr");
		highPlatform1 = readerElementos.findRegion(elementsTexture, "plataforma_alta_nr");
		highPlatform2 = readerElementos.findRegion(elementsTexture, "plataforma_alta_nr");
		highPlatform3 = readerElementos.findRegion(elementsTexture, "plataforma_alta_nr");
		highPlatform4 = readerElementos.findRegion(elementsTexture, "plataforma_alta_nr");
		// Built like obstacleAnimation1, from four lookups of plataforma_alta_nr, and also lasts
		// 0.6 s.
		obstacleAnimation3 = new FrameAnimation(0.15f, highPlatform1, highPlatform2, highPlatform3, highPlatform4);
		
		// plataforma baixa metd
		lowHalfPlatform = readerElementos.findRegion(elementsTexture, "plataforma_baixa_metd");
		lowHalfPlatform1 = readerElementos.findRegion(elementsTexture, "plataforma_baixa_metd");
		lowHalfPlatform2 = readerElementos.findRegion(elementsTexture, "plataforma_baixa_metd");
		lowHalfPlatform3 = readerElementos.findRegion(elementsTexture, "plataforma_baixa_metd");
		lowHalfPlatform4 = readerElementos.findRegion(elementsTexture, "plataforma_baixa_metd");
		// Low half platform: four lookups of plataforma_baixa_metd, assigned to obstacleAnimation2
		// and timed at 0.15 s per frame.
		obstacleAnimation2 = new FrameAnimation(0.15f, lowHalfPlatform1, lowHalfPlatform2, lowHalfPlatform3, lowHalfPlatform4);
				
		// plataforma alta metd
		highHalfPlatform = readerElementos.findRegion(elementsTexture, "plataforma_alta_metd");
		highHalfPlatform1 = readerElementos.findRegion(elementsTexture, "plataforma_alta_metd");
		highHalfPlatform2 = readerElementos.findRegion(elementsTexture, "plataforma_alta_metd");
		highHalfPlatform3 = readerElementos.findRegion(elementsTexture, "plataforma_alta_metd");
		highHalfPlatform4 = readerElementos.findRegion(elementsTexture, "plataforma_alta_metd");
		// High half platform: four lookups of plataforma_alta_metd, assigned to obstacleAnimation4
		// with the same 0.6 s sequence.
		obstacleAnimation4 = new FrameAnimation(0.15f, highHalfPlatform1, highHalfPlatform2, highHalfPlatform3, highHalfPlatform4);
		
		// plataforma chamuscada
		scorchedPlatform = readerElementos.findRegion(elementsTexture, "plataforma_chamuscada");
		scorchedPlatform1 = readerElementos.findRegion(elementsTexture, "plataforma_chamuscada");
		scorchedPlatform2 = readerElementos.findRegion(elementsTexture, "plataforma_chamuscada");
		scorchedPlatform3 = readerElementos.findRegion(elementsTexture, "plataforma_chamuscada");
		scorchedPlatform4 = readerElementos.findRegion(elementsTexture, "plataforma_chamuscada");
		// Scorched platform: four lookups of plataforma_chamuscada at the same 0.15 s per frame.
		obstacleAltAnimation = new FrameAnimation(0.15f, scorchedPlatform1, scorchedPlatform2, scorchedPlatform3, scorchedPlatform4);
		
		// vulcao normal
		volcano = readerElementos.findRegion(elementsTexture, "vulcao_normal");
		// vulcao geizer
		volcanoGeyser = readerElementos.findRegion(elementsTexture, "vulcao_geizer");
				
		// bluedrop
		blueDrop1 = readerElementos.findRegion(elementsTexture, "drop_b_1");
		blueDrop2 = readerElementos.findRegion(elementsTexture, "drop_b_2");
		blueDrop3 = readerElementos.findRegion(elementsTexture, "drop_b_3");
		// Runs 1, 2, 3, 2 at 0.15 s per frame, 0.6 s per sequence.
		dropBlueAnimation = new FrameAnimation(0.15f, blueDrop1, blueDrop2, blueDrop3, blueDrop2);
		
		// red drop animation
		redDrop1 = readerElementos.findRegion(elementsTexture, "drop_r_1");
		redDrop2 = readerElementos.findRegion(elementsTexture, "drop_r_2");
		redDrop3 = readerElementos.findRegion(elementsTexture, "drop_r_3");
		// Starts on frame 2 and ends on frame 1: the order is 2, 3, 2, 1 at 0.18 s, 0.72 s in all,
		// so frame 2 shows twice and frames 1 and 3 once each.
		dropRedAnimation = new FrameAnimation(0.18f, redDrop2, redDrop3, redDrop2, redDrop1);

		dropD1 = readerElementos.findRegion(elementsTexture, "drop_d_1");
		dropD2 = readerElementos.findRegion(elementsTexture, "drop_d_2");
		dropD3 = readerElementos.findRegion(elementsTexture, "drop_d_3");
		// Runs in reverse order, 3, 2, 1, 2, at 0.21 s per frame, 0.84 s in all.
		dropDownAnimation = new FrameAnimation(0.21f, dropD3, dropD2, dropD1, dropD2);

		dropC1 = readerElementos.findRegion(elementsTexture, "drop_c_1");
		dropC2 = readerElementos.findRegion(elementsTexture, "drop_c_2");
		dropC3 = readerElementos.findRegion(elementsTexture, "drop_c_3");
		// Runs 1, 2, 3, 2 at 0.25 s per frame, exactly 1.0 s in all.
		dropCrossAnimation = new FrameAnimation(0.25f, dropC1, dropC2, dropC3, dropC2);

		dropE1 = readerElementos.findRegion(elementsTexture, "drop_e_1");
		dropE2 = readerElementos.findRegion(elementsTexture, "drop_e_2");
		dropE3 = readerElementos.findRegion(elementsTexture, "drop_e_3");
		// The fastest drop timing: 1, 2, 3, 2 at 0.1 s per frame, 0.4 s in all.
		dropEggAnimation = new FrameAnimation(0.1f, dropE1, dropE2, dropE3, dropE2);

		// drop Triplet Nivel 1
		tripletLevel1Frame1 = readerElementos.findRegion(elementsTexture, "TripletLv1_1");
		tripletLevel1Frame2 = readerElementos.findRegion(elementsTexture, "TripletLv1_2");
		tripletLevel1Frame3 = readerElementos.findRegion(elementsTexture, "TripletLv1_3");
		// Runs forward then back, 1, 2, 3, 2, 1, at 0.25 s per frame: 1.25 s, with frame 1 at both
		// ends.
		tripletLv1Animation = new FrameAnimation(0.25f, tripletLevel1Frame1, tripletLevel1Frame2, tripletLevel1Frame3, tripletLevel1Frame2, tripletLevel1Frame1);
		
		// drop Triplet Nivel 2
		tripletLevel2Frame1 = readerElementos.findRegion(elementsTexture, "TripletLv2_1");
		tripletLevel2Frame2 = readerElementos.findRegion(elementsTexture, "TripletLv2_2");
		tripletLevel2Frame3 = readerElementos.findRegion(elementsTexture, "TripletLv2_3");
		// A different pattern from level 1: it returns to frame 1 between frames 2 and 3, giving
		// 1, 2, 1, 3, 1 at 0.2 s per frame, 1.0 s in all.
		tripletLv2Animation = new FrameAnimation(0.2f, tripletLevel2Frame1, tripletLevel2Frame2, tripletLevel2Frame1, tripletLevel2Frame3, tripletLevel2Frame1);
		
		// drop Triplet Nivel 3
		tripletLevel3Frame1 = readerElementos.findRegion(elementsTexture, "TripletLv3_1");
		tripletLevel3Frame2 = readerElementos.findRegion(elementsTexture, "TripletLv3_2");
		tripletLevel3Frame3 = readerElementos.findRegion(elementsTexture, "TripletLv3_3");
		// The same pattern as level 2 but at 0.25 s per frame, so the sequence lasts 1.25 s.
		tripletLv3Animation = new FrameAnimation(0.25f, tripletLevel3Frame1, tripletLevel3Frame2, tripletLevel3Frame1, tripletLevel3Frame3, tripletLevel3Frame1);
		
		// caixa do bum
		boomBox = readerElementos.findRegion(elementsTexture, "caixabum");
		// vulcao alto
		highVolcano = readerElementos.findRegion(elementsTexture, "vulcao_alto");
		// mostrador1
		display1 = readerElementos.findRegion(elementsTexture, "mostrador1");
		// mostrador2
		display2 = readerElementos.findRegion(elementsTexture, "mostrador2");
		// mostrador3
		display3 = readerElementos.findRegion(elementsTexture, "mostrador3");	
		// bt_paused
		pausedButton = readerElementos.findRegion(elementsTexture, "bt_paused");
		
		// From here to the end, each lookup fills a single still region; none of them is wrapped
		// in an animation.
		tapScreen = readerElementos.findRegion(elementsTexture, "jg_tapScreen");
		handHint = readerElementos.findRegion(elementsTexture, "jg_mao");
		spaceShip = readerElementos.findRegion(elementsTexture, "spaceShip");
		level2 = readerElementos.findRegion(elementsTexture, "jgLv2");
		extraArmor = readerElementos.findRegion(elementsTexture, "extraArmor");
		extraEmergencyRocket = readerElementos.findRegion(elementsTexture, "extraEmergencyRocket");
		rocketLv1 = readerElementos.findRegion(elementsTexture, "rocketLv1");
		// rocketLv2 is package-private, while the level 1 and level 3 rockets are public.
		rocketLv2 = readerElementos.findRegion(elementsTexture, "rocketLv2");
		rocketLv3 = readerElementos.findRegion(elementsTexture, "rocketLv3");
		balloons = readerElementos.findRegion(elementsTexture, "Ballons");
		rocketBreaking = readerElementos.findRegion(elementsTexture, "rocketBreaking");
		
		armorIcon = readerElementos.findRegion(elementsTexture, "armadura");
		faquirIcon = readerElementos.findRegion(elementsTexture, "faquir");

		// Digit 0 goes into numberDigit0 rather than number0, but the order stays nr0 to nr9, so a
		// table built from these fields indexes by digit value.
		numberDigit0 = readerElementos.findRegion(elementsTexture, "nr0"); 
		number1 = readerElementos.findRegion(elementsTexture, "nr1"); 
		number2 = readerElementos.findRegion(elementsTexture, "nr2"); 
		number3 = readerElementos.findRegion(elementsTexture, "nr3"); 
		number4 = readerElementos.findRegion(elementsTexture, "nr4"); 
		number5 = readerElementos.findRegion(elementsTexture, "nr5");
		number6 = readerElementos.findRegion(elementsTexture, "nr6"); 
		number7 = readerElementos.findRegion(elementsTexture, "nr7"); 
		number8 = readerElementos.findRegion(elementsTexture, "nr8"); 
		number9 = readerElementos.findRegion(elementsTexture, "nr9"); 
		// The _e digits follow the same 0 to 9 order into numberAlt0 to numberAlt9.
		numberAlt0 = readerElementos.findRegion(elementsTexture, "nr0_e"); 
		numberAlt1 = readerElementos.findRegion(elementsTexture, "nr1_e"); 
		numberAlt2 = readerElementos.findRegion(elementsTexture, "nr2_e"); 
		numberAlt3 = readerElementos.findRegion(elementsTexture, "nr3_e"); 
		numberAlt4 = readerElementos.findRegion(elementsTexture, "nr4_e"); 
		numberAlt5 = readerElementos.findRegion(elementsTexture, "nr5_e");
		numberAlt6 = readerElementos.findRegion(elementsTexture, "nr6_e"); 
		numberAlt7 = readerElementos.findRegion(elementsTexture, "nr7_e"); 
		numberAlt8 = readerElementos.findRegion(elementsTexture, "nr8_e"); 
		numberAlt9 = readerElementos.findRegion(elementsTexture, "nr9_e"); 
		// The on and OFF variants are separate regions, so a button's state is shown by choosing
		// which field to draw.
		armourButton = readerElementos.findRegion(elementsTexture, "jg_bt_armour");
		emergencyButton = readerElementos.findRegion(elementsTexture, "jg_bt_emergency");
		armourButtonOff = readerElementos.findRegion(elementsTexture, "jg_bt_armour_OFF");
		emergencyButtonOff = readerElementos.findRegion(elementsTexture, "jg_bt_emergency_OFF");	
				
		// The plain ruler and the red ruler are separate regions cut from the same element
		// texture.
		ruler = readerElementos.findRegion(elementsTexture, "regua");
		rulerRed = readerElementos.findRegion(elementsTexture, "regua_red");
		emergencyRocket = readerElementos.findRegion(elementsTexture, "EmergencyRocket");		
		// Region named empty in the element atlas, loaded like any other region.
		emptyRegion = readerElementos.findRegion(elementsTexture, "empty");	
		
		emergencyRocketText = readerElementos.findRegion(elementsTexture, "emergencyRocketText");	
		armorProtectionText = readerElementos.findRegion(elementsTexture, "armorProtectionText");		
		
		// The last lookups in the method; like every element region, they depend on
		// readerElementos and elementsTexture coming from the same quality branch at the top.
		doubleDrop = readerElementos.findRegion(elementsTexture, "2xdrop");
		doubleContainer = readerElementos.findRegion(elementsTexture, "2xcontainer");
	}
}
