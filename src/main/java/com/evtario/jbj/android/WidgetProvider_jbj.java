/*
 * Refreshes the home-screen widget so a tap anywhere on it opens MainActivity with its own action
 * string. Errors while building or applying the view are logged and swallowed.
 */
package com.evtario.jbj.android;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.evtario.game.R;

public class WidgetProvider_jbj extends AppWidgetProvider {
public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
try {
RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.jbj_appwidget_layout_jbj);
Intent defineIntent = new Intent(context, MainActivity.class);
defineIntent.setAction("RAPIDO_O");
// With request code 0 and FLAG_UPDATE_CURRENT, a matching pending intent that already exists is
// reused and has its extras replaced.
updateViews.setOnClickPendingIntent(R.id.full_widget, PendingIntent.getActivity(context, 0, defineIntent, PendingIntent.FLAG_UPDATE_CURRENT));
ComponentName thisWidget = new ComponentName(context, WidgetProvider_jbj.class);
// Updating by component name applies the view to every instance of this provider, so appWidgetIds
// is not needed.
appWidgetManager.updateAppWidget(thisWidget, updateViews);
} catch (Exception e) {
Log.e ("TutWidgetProvider", "Failed", e);
}
}
}
