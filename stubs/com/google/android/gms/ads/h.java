// Stand-in for the AdMob interstitial: loading marks it loaded, showing a loaded one marks it shown and no longer loaded; nothing is displayed.
package com.google.android.gms.ads;

import android.content.Context;

public final class h {
	public final g a = new g();
	private boolean shown;

	public h(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(a listener) {
	}

	/** Loads an interstitial for the request. */
	public void a(d request) {
		// The ad is loaded at once, where AdMob loads in the background.
		a.loaded = true;
	}

	/** Shows the loaded interstitial. */
	public void a() {
		if (!a.loaded) return;
		a.loaded = false;
		shown = true;
	}

	/** For tests: whether an interstitial has been shown. */
	public boolean isShown() {
		return shown;
	}
}
