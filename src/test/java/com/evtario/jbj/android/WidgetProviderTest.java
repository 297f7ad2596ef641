/*
 * Checks under Robolectric that an update from WidgetProvider_jbj sends its views for its own
 * provider component, built from the widget layout, and that tapping the inflated widget starts
 * MainActivity with the action RAPIDO_O.
 */
package com.evtario.jbj.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.android.internal.appwidget.IAppWidgetService;
import com.evtario.game.R;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {
	@Test
	public void updateSetsTheViewsWhoseTapOpensTheGame() {
		Application application = RuntimeEnvironment.getApplication();
		AppWidgetManager manager = AppWidgetManager.getInstance(application);
		// The home screen's side: keeps what the provider sends for its widgets.
		Object[] sent = new Object[2];
		// AppWidgetManager passes its work to its mService binder, so a proxy put there records
		// what updateAppWidgetProvider receives and answers null to every other call.
		ReflectionHelpers.setField(manager, "mService", Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] {IAppWidgetService.class}, (proxy, method, args) -> {
				// The first two arguments are kept, the component and the views, and a later call
				// overwrites them.
				if (method.getName().equals("updateAppWidgetProvider")) System.arraycopy(args, 0, sent, 0, 2);
				return null;
			}));

		new WidgetProvider_jbj().onUpdate(application, manager, new int[] {7, 8});

		assertEquals(new ComponentName(application, WidgetProvider_jbj.class), sent[0]);
		RemoteViews views = (RemoteViews) sent[1];
		assertEquals(R.layout.jbj_appwidget_layout_jbj, views.getLayoutId());
		// Applying the views into a parent inflates the layout, so full_widget exists and can be
		// clicked.
		FrameLayout home = new FrameLayout(application);
		home.addView(views.apply(application, home));
		home.findViewById(R.id.full_widget).performClick();
		Intent opened = shadowOf(application).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("RAPIDO_O", opened.getAction());
	}
}
