// Stand-in for the old Google Analytics network dispatcher: dispatches nothing.
package com.google.android.apps.analytics;

public class r implements f {
	public r(String first, String second) {
	}

	public void a(boolean flag) {
	}

	public void a(k callbacks) {
	}
}
