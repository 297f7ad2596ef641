// Stand-in for the AdMob banner view: a plain empty View that loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(f size) {
	}

	/** Loads an ad for the request. */
	public void a(d request) {
	}

	/** Resumes. */
	public void a() {
	}

	/** Pauses. */
	public void b() {
	}

	/** Destroys. */
	public void c() {
	}
}
