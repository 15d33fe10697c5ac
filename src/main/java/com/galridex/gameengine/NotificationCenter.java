/*
 * Turns each received alarm broadcast into a notification titled with the app's label and showing
 * the intent's "NotifMsg" text. Tapping it opens the app's launch activity.
 */
package com.galridex.gameengine;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

/**
 * Receives the alarms that CommonFunction.scheduleNotification sets and posts their notifications.
 */
public class NotificationCenter extends BroadcastReceiver {
	// The id that scheduleNotification chose last.
	public static int _notifID;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The id arrives as a string extra and serves as both the PendingIntent request code and
		// the notification id. Alarms with the same id replace one notification, while different
		// ids stack.
		int id = Integer.parseInt(intent.getStringExtra("NotifID"));
		ApplicationInfo app = context.getApplicationInfo();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Notification notification = new Notification.Builder(context)
			.setContentTitle(app.loadLabel(context.getPackageManager()))
			.setContentText(intent.getStringExtra("NotifMsg"))
			.setSmallIcon(app.icon)
			.setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_UPDATE_CURRENT))
			.setAutoCancel(true)
			.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
	}
}
