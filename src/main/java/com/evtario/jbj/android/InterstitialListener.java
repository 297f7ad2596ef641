package com.evtario.jbj.android;

import com.google.android.gms.ads.a;
import com.google.android.gms.ads.e;

/**
 * Loads the next interstitial when one is closed, since each can be shown only once.
 */
final class InterstitialListener extends a {
	/**
	 * Kept so that the callback can reach the activity's interstitialAd when it fires.
	 */
	private final MainActivity activity;

	InterstitialListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.interstitialAd.a(new e().a());
	}
}
