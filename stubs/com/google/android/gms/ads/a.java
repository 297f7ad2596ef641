// Stand-in for the AdMob ad listener base: a() is "the ad was closed"; the stand-in ads never call it.
package com.google.android.gms.ads;

public abstract class a {
	public void a() {
	}
}
