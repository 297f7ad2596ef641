// Stand-in for the old Google Analytics tracker helper that MainActivity creates: does nothing.
package com.google.android.apps.analytics;

public class a_2 {
	public a_2() {
	}
}
