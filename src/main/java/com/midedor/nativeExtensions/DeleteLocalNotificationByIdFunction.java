/*
 * Native-extension function that cancels a scheduled local notification alarm whose request code
 * equals the numeric id passed as the first argument. It rebuilds a broadcast PendingIntent for
 * LocalBroadcastReceiver with that id and hands it to AlarmManager.cancel. On devices that match
 * the manufacturer check, it only logs. It always returns null to the caller.
 */
package com.midedor.nativeExtensions;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class DeleteLocalNotificationByIdFunction implements FREFunction
{

	private static String TAG = "PushNotification";

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		if (Build.MANUFACTURER.equals("Amazon"))
		{
			Log.d(TAG, "push notifications disabled on amazon devices, ignoring local notification");
		}
		else
		{
			int id = 0;
			try
			{
				// A non-numeric string throws NumberFormatException and an empty argument array
				// throws ArrayIndexOutOfBoundsException; both reach the generic catch and are only
				// logged.
				String idParam = args[0].getAsString();
				id = Integer.parseInt(idParam);
			}
			catch (IllegalStateException e)
			{
				Log.d(TAG, "~~~~~~~~DeleteLocalNotificationByIdFunction~~~~~~~~~~~~~~~ IllegalStateException ~~~~~~~~~~~~~~~~~~~~~~~~~");
				Log.d(TAG, e.toString());
				Log.d(TAG, "~~~~~~~~DeleteLocalNotificationByIdFunction~~~~~~~~~~~~~~~ IllegalStateException ~~~~~~~~~~~~~~~~~~~~~~~~~");
				e.printStackTrace();
			}
			catch (Exception e)
			{
				Log.d(TAG, "~~~~~~~~DeleteLocalNotificationByIdFunction~~~~~~~~~~~~~~~ Exception ~~~~~~~~~~~~~~~~~~~~~~~~~");
				Log.d(TAG, e.toString());
				Log.d(TAG, "~~~~~~~~DeleteLocalNotificationByIdFunction~~~~~~~~~~~~~~~ Exception ~~~~~~~~~~~~~~~~~~~~~~~~~");
				e.printStackTrace();
			}

			Context mCtx = context.getActivity().getApplicationContext();

			Intent myAlarmService = new Intent(mCtx, LocalBroadcastReceiver.class);
			// Cancelling matches on the receiver class and request code, so both must be the same
			// as when the alarm was scheduled.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(mCtx, id, myAlarmService, PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager alarmManager = (AlarmManager) mCtx.getSystemService(Context.ALARM_SERVICE);
			alarmManager.cancel(pendingIntent);
		}

		return null;
	}
}
