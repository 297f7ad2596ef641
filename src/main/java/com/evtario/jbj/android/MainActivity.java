/*
 * Hosts the libgdx Game view in an Android activity that also serves as the game's callback
 * object. Each callback only stores any argument it needs and posts a message code to a
 * MessageHandler, so the actual work runs when the handler's message loop takes it. onCreate sets
 * up the analytics tracker and chooses texture quality from screen width. It then loads
 * GameSettings and adds a bottom banner unless ads were removed, and loads an interstitial. A
 * screen wake lock is acquired in onResume and released in onPause. The purchase handlers grant
 * their item, turn ads off, save settings and finish billing.
 */
package com.evtario.jbj.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.appbrain.g_2;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.apps.analytics.i;
import com.google.android.apps.analytics.k;
import com.google.android.apps.analytics.o;
import com.google.android.apps.analytics.r;
import com.google.android.apps.analytics.v;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.h;
import com.evtario.atlas.GameCallbacks;
import com.evtario.atlas.SpriteFactory;
import com.evtario.game.Game;
import com.evtario.game.GameSettings;

import dordedor.billing.GoB;

public class MainActivity extends AndroidApplication implements GameCallbacks {  
	public static Context appContext;  
	/**
	 * Screen size in pixels and density in dpi are read from the display in onCreate.
	 */
	private int screenWidth;
	private int screenHeight;
	private int screenDensity;
	private PowerManager.WakeLock wakeLock;
	public i tracker; // analytics
	public static boolean analyticsEnabled = false;
	public AdView adView; // adview (admob)
	public GoB billing; 
	h interstitialAd;
	
	/**
	 * The codes 0 and 1 are what setEnabled posts to hide or show the banner.
	 */
	static final int msgHideBanner = 0;
	static final int msgShowBanner = 1;
	private final int msgTwo = 2;
	private final int msgThree = 3;
	private final int msgFour = 4;
	private final int msgFive = 5;
	private final int msgSix = 6;
	private final int msgSeven = 7;
	private final int msgEight = 8;
	private final int msgNine = 9;
	private final int msgTen = 10;
	private final int msgEleven = 11;
	private final int msgTwelve = 12;	
	private final int msgThirteen = 13;
	private final int msgFourteen = 14;
	static final int msgLoadInterstitial = 15;
	private final int msgSixteen = 16;
	static final int msgExitAd = 17;
	static final int msgTrackPageView = 18;
	static final int msgPurchase = 19;
	private final int msgTwenty = 20;
	static final int msgRateApp = 21;
	static final int msgLikeOnFacebook = 22;
	static final int msgShare = 23;
	static final int msgAskToRate = 24;
	static final int msgMoreGames = 25;
	private final int msgTwentySix = 26;
	private final int msgTwentySeven = 27;
	static final int msgShowInterstitial = 28;
	private final int msgTwentyNine = 29;
	static final int msgShowVideoAd = 30;
		
	/**
	 * The request code of a purchase through billing.
	 */
	static final int purchaseRequestCode = 309202;

	/**
	 * productId and rateLink are shared fields read after their message is posted, so a second
	 * call before handling overwrites the first value.
	 */
	String lastPageView;
	String productId;
	String rateLink;

	public static void noOp() {}

	public static void noAction() {}

	public static void doNothing() {}
	
	@Override
	public void startSession() {		
		handler.sendEmptyMessage(msgLoadInterstitial);
	}
	@Override
	public void trackPageView(String message) {
		lastPageView = message;
		handler.sendMessage(handler.obtainMessage(msgTrackPageView, message)); // each page travels with its own message
	}

	/**
	 * Constructed with this activity, so the handler can reach it when it processes a message.
	 */
	protected Handler handler = new MessageHandler(this);
	@Override
	public void setEnabled(boolean enabled) {
		handler.sendEmptyMessage(enabled ? msgShowBanner : msgHideBanner);		
	}
	
	@Override
	public void trackEvent(String productId) {
		// The id is stored before the message is sent, so it is already set when the message is
		// posted.
		this.productId = productId;
		handler.sendEmptyMessage(msgPurchase);
	}	
	
	@Override
	public void showMoreGames() {
		handler.sendEmptyMessage(msgMoreGames);
	}
	@Override
	public void rateApp(String link) {
		rateLink = link;
		handler.sendEmptyMessage(msgRateApp);
	}
	@Override
	public void onFinish() {
		handler.sendEmptyMessage(msgExitAd);
	}	
	@Override
	public void likeOnFacebook() {
		handler.sendEmptyMessage(msgLikeOnFacebook);
	}
	@Override
	public void shareOnGooglePlus() {
		handler.sendEmptyMessage(msgShare);
	}	
	@Override
	public void onInit() {
		handler.sendEmptyMessage(msgAskToRate);
	}
	
	private boolean initialized = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
        
		tracker = i.a(); // analytics
		// iniciar sessao do google analytics
		i analytics = tracker;
		// (this is the activity object whose context the tracker setup uses.)
		if (this == null) {
			throw new NullPointerException("Context cannot be null");
		}
		o hitStore;
		// An existing hit store and dispatcher on the tracker are reused; otherwise new ones are
		// built from this activity and the tracker's fields.
		if (analytics.k == null) {
			hitStore = new v(this);
			hitStore.a(analytics.c);
			hitStore.a(analytics.d);
		} else {
			hitStore = analytics.k;
		}
		com.google.android.apps.analytics.f dispatcher;
		if (analytics.l == null) {
			dispatcher = new r(analytics.h, analytics.i);
			dispatcher.a(analytics.b_3);
		} else {
			dispatcher = analytics.l;
		}
		k callbacks = new k(analytics);
		analytics.e = "UA-00000000-0";
		if (this == null) {
			throw new NullPointerException("Context cannot be null");
		}
		analytics.f = getApplicationContext();
		analytics.k = hitStore;
		analytics.o = new com.google.android.apps.analytics.a_2();
		analytics.k.c();
		analytics.l = dispatcher;
		analytics.l.a(callbacks);
		analytics.n = false;
		if (analytics.g == null) {
			analytics.g = (ConnectivityManager) analytics.f.getSystemService("connectivity");
		}
		if (analytics.p == null) {
			analytics.p = new Handler(getMainLooper());
		} else {
			analytics.c();
		}
		int previousPeriod = analytics.j;
		// The tracker's j field is set to 120. A previous value of zero or below leads to one
		// call, b; any positive value first calls c and then b.
		analytics.j = 120;
		if (previousPeriod <= 0) {
			analytics.b();
		} else if (previousPeriod > 0) {
			analytics.c();
			analytics.b();
		}
	    
	    // Slots 1 to 4 each get a name and a value: build type, SDK level, device model and app
	    // version.
	    tracker.a(1, "Tipo", "LITE");
	    tracker.a(2, "VersaoAndroid", Integer.toString(Build.VERSION.SDK_INT));
	    tracker.a(3, "Modelo", android.os.Build.MODEL);		
		// If the package lookup fails, the version slot is sent as this fallback text.
		String infoVersao = "ERRO";
		try {infoVersao = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;}
		catch (PackageManager.NameNotFoundException e) {e.printStackTrace();}		
	    
	    tracker.a(4, "VersaoApp", infoVersao);
	    
		RelativeLayout layout = new RelativeLayout(this);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);  // comando para ocultar barra de titulo do android
		
		getWindow().setFlags(1024,1024); // para ocultar a barra de notificaoes (de cima)		
		getWindow().clearFlags(2048);
																											
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics); // obter resolucao e densidade
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		screenDensity = metrics.densityDpi;
		// Texture quality steps with width: up to 256 pixels gives 1, up to 512 gives 2 and wider
		// gives 3. A 480-pixel screen gets 2 and a 720-pixel screen gets 3.
		if (screenWidth <= 256) SpriteFactory.textureQuality = 1;
		else if (screenWidth <= 512) SpriteFactory.textureQuality = 2;         			
		else SpriteFactory.textureQuality = 3;
		
		// A failure here is logged only when debugging is on; either way startup goes on.
		try { 
			g_2.a(this);	// activar AppBrain
		}
		catch (Exception e) {
			if (SpriteFactory.debugEnabled) {Log.e("ERRO","ERRO COD: "+e.toString()); e.printStackTrace();}
		}		

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// The Game receives this activity as its callback object.
		View gameView = initializeForView(new Game(this), config);
				
		// Create the adView
		GameSettings.load();
		if (GameSettings.adsRemoved == false) { // nao mostrar publicidade se comprou inapp
			adView = new AdView(this);
	        adView.setAdUnitId("YOUR_AD_UNIT_ID");
	        adView.setAdSize(com.google.android.gms.ads.f.a);
		}

		// The game view is added first and the ad view after it, so the banner sits over the
		// bottom centre of the game.
		layout.addView(gameView); // Add the libgdx view
		if (GameSettings.adsRemoved == false) { // nao mostrar publicidade se comprou inapp 'remover publi'				
			// Add the AdView to the view hierarchy. The view will have no size
			// until the ad is loaded.
			RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

			layout.addView(this.adView, adParams);
		}
		
		// Hook it all up
		setContentView(layout);

		// Posts the hide code, so the banner starts hidden until the game asks to show it.
		setEnabled(false);

		com.google.android.gms.ads.d adRequest = new com.google.android.gms.ads.e().a();
		if (adView != null) adView.a(adRequest);
		
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Created here but acquired only in onResume, which runs after onCreate, so the lock
		// exists before its first acquire.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MainActivity"); // manter o ecra aberto		
		try {
			interstitialAd = new h(this);
		    interstitialAd.a("YOUR_AD_UNIT_ID");
		    interstitialAd.a(new InterstitialListener(this));
		    com.google.android.gms.ads.d adRequestInterstitial = new com.google.android.gms.ads.e().a();
		    interstitialAd.a(adRequestInterstitial);		    	    
		    // Set only after the interstitial setup succeeds and only while still null, so the
		    // static keeps the first activity that got this far; if setup throws, it stays null.
		    if (appContext == null) appContext = this; // guardar a instancia estatica
		}
		catch (Exception adException) {
			if (SpriteFactory.debugEnabled) {Log.e("ERRO","ERRO COD: "+adException.toString()); adException.printStackTrace();}
		}						
	}

	@Override
	public void onDestroy() {
		// The ad view is destroyed before the base class tears the activity down.
		if (adView != null) adView.c(); // Destroy the AdView.
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Each release here pairs with the acquire in onResume.
		wakeLock.release();
		if (adView != null) adView.b(); // Pause the AdView.
		super.onPause();
	}

	@Override
	protected void onResume() {
		wakeLock.acquire();
		super.onResume();
		if (adView != null) adView.a(); // Resume the AdView.
	}

	// InApp Billing begin
    public void purchaseArmor10() {
    	// Each pack adds its size to the stored count, so 2 armors become 12. Every purchase also
    	// turns ads off, and save clamps negative counts to 0 before persisting.
    	GameSettings.armorCount = GameSettings.armorCount + 10;
    	GameSettings.adsRemoved = true; // (desactivar anuncios, existe um inapp para isso)
        GameSettings.save();    	
        // Posts the hide code so the banner goes away without waiting for a restart.
        setEnabled(false);      
        // MessageHandler sets billing before it calls any purchase handler.
        billing.finish();
    }
    
    public void purchaseArmor25() {    	
    	GameSettings.armorCount = GameSettings.armorCount + 25;
    	GameSettings.adsRemoved = true; // (desactivar anuncios, existe um inapp para isso)
        GameSettings.save();    	
        setEnabled(false);      
        billing.finish();
    }       

    public void purchaseArmor55() {
    	GameSettings.armorCount = GameSettings.armorCount + 55;
    	GameSettings.adsRemoved = true; // (desactivar anuncios, existe um inapp para isso)
        GameSettings.save();    	
        setEnabled(false);      
        billing.finish();
    }
    
    public void purchaseRocket10() {
    	GameSettings.rocketCount = GameSettings.rocketCount + 10;
    	GameSettings.adsRemoved = true; // (desactivar anuncios, existe um inapp para isso)
        GameSettings.save();    	
        setEnabled(false);      
        billing.finish();
    }

    public void purchaseRocket25() {
    	GameSettings.rocketCount = GameSettings.rocketCount + 25;
    	GameSettings.adsRemoved = true; // (desactivar anuncios, existe um inapp para isso)
        GameSettings.save();    	
        setEnabled(false);      
        billing.finish();
    }

    public void purchaseRocket55() {
    	GameSettings.rocketCount = GameSettings.rocketCount + 55;
    	GameSettings.adsRemoved = true; // (desactivar anuncios, existe um inapp para isso)
        GameSettings.save();    	
        setEnabled(false);      
        billing.finish();
    }
    
    /**
     * Unlocks are flags, so buying one again leaves the state unchanged.
     */
    public void unlockDoubleCapacity() {
    	GameSettings.doubleCapacity = true;
    	GameSettings.adsRemoved = true; // desactivar anuncios, existe um inapp para isso
        GameSettings.save();    	
        setEnabled(false);      
        billing.finish();
    }
    
    public void unlockDoubleDrops() {
    	GameSettings.doubleDrops = true;
    	GameSettings.adsRemoved = true; // (desactivar anuncios, existe um inapp para isso)
        GameSettings.save();    	
        setEnabled(false);      
        billing.finish();
    }
    
	/**
	 * Only sets the flag; the banner view built in onCreate is hidden now, and no banner view is
	 * created on later starts.
	 */
	public void purchaseRemoveAds() {
		GameSettings.adsRemoved = true;
        GameSettings.save();
		setEnabled(false);		 
		billing.finish();
	}
	// InApp Billing end   

	@Override
	public void showInterstitialAd() {
		handler.sendEmptyMessage(msgShowInterstitial);
	}
	
    /**
     * Calls the interstitial's a() only when a.a() returns true; otherwise it does nothing.
     */
    public void showAdIfReady() {
		if (interstitialAd.a.a()) interstitialAd.a();
    }
    
	@Override
	public void showVideoAd() {
		handler.sendEmptyMessage(msgShowVideoAd);
	}

}
