// Stand-in for the AdMob ad request builder: builds an empty request.
package com.google.android.gms.ads;

public final class e {
	public d a() {
		return new d();
	}
}
