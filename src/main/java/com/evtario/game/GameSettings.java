package com.evtario.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

// definicao: variaveis globais
public final class GameSettings {
	
	/**
	 * Preferences file name; changing it starts every player from the defaults below because old
	 * values are no longer read.
	 */
	public static String prefsName = "JBJPref15";
	//Definicoes iniciais
	public static int entryCount = 0; // entradas no jogo
	/**
	 * Stored under the key "contadorRL".
	 */
	public static int rlCounter = 0;
	
	public static int defaultArmor = 3; // armaduras iniciais
	public static int defaultRocket = 3; // rockets manuais iniciais
	
	/**
	 * These in-code values only apply until load() runs; load falls back to defaultArmor and
	 * defaultRocket, which are 3, not 2.
	 */
	public static int armorCount = 2; // numero de armaduras
	public static int rocketCount = 2; // numero de rockets manuais 
	public static boolean armorActive = false; // se armadura esta ativa
	public static boolean emergencyRocketActive = false; // se rocket manual esta ativo	
		
	public static boolean soundEnabled = true; //activa/desactiva som
	/**
	 * No initializer, so this is false until load() runs, after which a missing key reads as true.
	 */
	public static boolean musicEnabled; //activa/desactiva musica
	
	public static int maxHeight = 0;
	public static int maxDroplets = 0;
	public static int maxScore = 0;
	public static int manualRocketUses = 0; // numero de rockets manuais usados
	public static boolean rateAppPressed = false; // avalia a aplicacao no googleplay
	
	public static boolean likedFacebook = false; // se fez "like" na pagina do jogo no facebook
	public static boolean sharedGooglePlus = false; // se fez "share" na pagina do jogo no googlePlus
	public static boolean displayExplained = false; // se ja mostrou balao explicativo do display
	
	// inapp
	public static boolean doubleCapacity = false; // capacidade de combustivel
	public static boolean doubleDrops = false; // gotas duplas
	public static boolean adsRemoved = false; // remover publicidade
	/**
	 * Starts at 1 here but load() falls back to 0 when the key is missing.
	 */
	public static int tutorialCount = 1; // numero de vezes que mostrou o tutorial
	public static int controlMode = 1; // 1 = tilt, the only control scheme
	public static boolean plateMsgShown = false;
	public static boolean rocketMsgShown = false;
	public static int alienFightCount = 0;
	
	public static int fallCount = 0;

	/**
	 * Reads every setting from the preferences file; each missing key takes the default given
	 * beside it. Must run before the values are used, since the fields' own initial values differ
	 * for several settings.
	 */
	public static void load() {
		Preferences prefs = Gdx.app.getPreferences(prefsName); 
		soundEnabled = prefs.getBoolean("soundEnabled", true);
		musicEnabled = prefs.getBoolean("musicEnabled", true);
		// Keys are stored strings and must match save() exactly, or a value silently resets to its
		// default.
		entryCount = prefs.getInteger("nrDeEntradas", 0);
		armorCount = prefs.getInteger("nrArmadura", GameSettings.defaultArmor);
		rocketCount = prefs.getInteger("nrEmergencyRocket", GameSettings.defaultRocket); // numero de rockets manuais
		rlCounter = prefs.getInteger("contadorRL", 0);
		maxHeight = prefs.getInteger("alturaMax", 0);
		maxDroplets = prefs.getInteger("dropletsMax", 0);
		maxScore = prefs.getInteger("pontuacaoMax", 0);
		rateAppPressed = prefs.getBoolean("btRatePress", false);
		likedFacebook = prefs.getBoolean("btLikeFaceBook", false);
		sharedGooglePlus = prefs.getBoolean("btGooglePlus", false);		
		armorActive = prefs.getBoolean("ArmaduraActivo", false);
		emergencyRocketActive = prefs.getBoolean("EmergencyRocketActivo", false);
		manualRocketUses = prefs.getInteger("nrDeUsosDeRocketManual", 0);
		displayExplained = prefs.getBoolean("jaEsplicouMostrador", false);
		
		// inapp
		doubleCapacity = prefs.getBoolean("double_capacity", false);
		doubleDrops = prefs.getBoolean("double_drops", false);
		adsRemoved = prefs.getBoolean("remove_ads", false);
		tutorialCount = prefs.getInteger("nrVezesTutorial", 0);
		plateMsgShown = prefs.getBoolean("mostrouMsgPlate", false);
		rocketMsgShown = prefs.getBoolean("mostrouMsgRocket", false);	
		alienFightCount = prefs.getInteger("nrVezesEmbateAlien", 0);
		fallCount = prefs.getInteger("nrVezesQueda", 0);
	}

	/**
	 * Writes every setting and flushes; negative armor and rocket counts are clamped to 0 before
	 * storing.
	 */
	public static void save() {
		Preferences prefs = Gdx.app.getPreferences(prefsName);
		prefs.putBoolean("soundEnabled", soundEnabled);
		prefs.putBoolean("musicEnabled", musicEnabled);
		prefs.putInteger("nrDeEntradas", entryCount);
		if (armorCount<0) armorCount = 0; // forcar valores aceitaveis
		prefs.putInteger("nrArmadura", armorCount);
		if (rocketCount<0) rocketCount = 0; // forcar valores aceitaveis
		prefs.putInteger("nrEmergencyRocket", rocketCount);
		prefs.putInteger("contadorRL", rlCounter);
		prefs.putInteger("alturaMax", maxHeight);
		prefs.putInteger("dropletsMax", maxDroplets);
		prefs.putInteger("pontuacaoMax", maxScore);
		
		prefs.putBoolean("btRatePress", rateAppPressed);		
		prefs.putBoolean("btLikeFaceBook", likedFacebook);
		prefs.putBoolean("btGooglePlus", sharedGooglePlus);
		prefs.putBoolean("ArmaduraActivo", armorActive);
		prefs.putBoolean("EmergencyRocketActivo", emergencyRocketActive);
		prefs.putInteger("nrDeUsosDeRocketManual",manualRocketUses);
		prefs.putBoolean("jaEsplicouMostrador", displayExplained);
		
		// inapp
		prefs.putBoolean("double_capacity", doubleCapacity);
		prefs.putBoolean("double_drops", doubleDrops);
		prefs.putBoolean("remove_ads", adsRemoved);
		prefs.putInteger("nrVezesTutorial", tutorialCount);
		prefs.putBoolean("mostrouMsgPlate", plateMsgShown);
		prefs.putBoolean("mostrouMsgRocket", rocketMsgShown);
		prefs.putInteger("nrVezesEmbateAlien", alienFightCount);		
		prefs.putInteger("nrVezesQueda", fallCount);		
				
		// Nothing is persisted until flush is called.
		prefs.flush();
	}
}
