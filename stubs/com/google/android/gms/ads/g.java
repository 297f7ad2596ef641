// Stand-in for the AdMob interstitial's loaded flag, read as interstitialAd.a.a().
package com.google.android.gms.ads;

public final class g {
	boolean loaded;

	public boolean a() {
		return loaded;
	}
}
