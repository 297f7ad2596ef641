// Stand-in for the old Google Analytics tracker: holds the session fields MainActivity sets and accepts every call; it sends nothing and keeps the pages viewed.
package com.google.android.apps.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class i {
	private static final i instance = new i();

	public o k;
	public f l;
	public boolean c;
	public int d;
	public String h;
	public String i;
	public String e;
	public boolean b_3;
	public Context f;
	public a_2 o;
	public boolean n;
	public ConnectivityManager g;
	public Handler p;
	public int j;
	public final List<String> pages = new ArrayList<String>();

	public static i a() {
		return instance;
	}

	/** Schedules the dispatch: nothing is dispatched. */
	public void b() {
	}

	/** Cancels the dispatch. */
	public void c() {
	}

	/** Sets a custom variable. */
	public boolean a(int index, String name, String value) {
		return true;
	}

	/** Tracks a page view: it is kept, not sent. */
	public void a(String page) {
		pages.add(page);
	}
}
