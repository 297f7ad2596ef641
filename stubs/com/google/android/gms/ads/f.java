// Stand-in for the AdMob ad size: the one size MainActivity picks.
package com.google.android.gms.ads;

public final class f {
	public static final f a = new f();

	private f() {
	}
}
