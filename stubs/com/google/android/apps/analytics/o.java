// Stand-in for the old Google Analytics hit store interface: the calls MainActivity makes on it.
package com.google.android.apps.analytics;

public interface o {
	void a(boolean anonymize);

	void a(int sampleRate);

	void c();
}
