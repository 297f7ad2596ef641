// Stand-in for the old Google Analytics hit store: stores nothing.
package com.google.android.apps.analytics;

import android.content.Context;

public class v implements o {
	public v(Context context) {
	}

	public void a(boolean anonymize) {
	}

	public void a(int sampleRate) {
	}

	public void c() {
	}
}
