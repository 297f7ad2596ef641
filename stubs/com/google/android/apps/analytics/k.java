// Stand-in for the old Google Analytics dispatcher callbacks: built with the tracker, does nothing.
package com.google.android.apps.analytics;

public class k {
	public k(i tracker) {
	}
}
