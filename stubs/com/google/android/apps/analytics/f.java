// Stand-in for the old Google Analytics dispatcher interface: the calls MainActivity makes on it.
package com.google.android.apps.analytics;

public interface f {
	void a(boolean flag);

	void a(k callbacks);
}
