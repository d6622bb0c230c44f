package com.midedor.nativeExtensions;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver that a local notification's alarm targets: it posts the notification that the
 * intent carries (extras title, message and id, the request id).
 */
public class LocalBroadcastReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// A missing title or message extra gives null text, and auto-cancel removes the
		// notification when it is tapped.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(intent.getStringExtra("title"))
				.setContentText(intent.getStringExtra("message"))
				.setAutoCancel(true)
				.build();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The id defaults to 0 when absent, so notifications without one replace each other;
		// posting again with an existing id updates that notification.
		manager.notify(intent.getIntExtra("id", 0), notification);
	}
}
