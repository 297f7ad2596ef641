// Stand-in for the AppBrain SDK's start call: does nothing.
package com.appbrain;

import android.content.Context;

public final class g_2 {
	public static void a(Context context) {
	}
}
