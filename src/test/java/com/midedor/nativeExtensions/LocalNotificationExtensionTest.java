/*
 * Checks deleteLocalNotificationById against alarms that schedule sets up itself, one broadcast
 * alarm to LocalBroadcastReceiver per request code. Deleting '7' is expected to cancel only that
 * alarm, and to cancel none under the manufacturer set in the second test.
 */
package com.midedor.nativeExtensions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.example.anehost.AirHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationExtensionTest {

	private static AlarmManager schedule(Context context, int... requestCodes) {
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		for (int requestCode : requestCodes) {
			Intent intent = new Intent(context, LocalBroadcastReceiver.class).putExtra("id", requestCode);
			// A PendingIntent is matched by its request code and its intent's filter, not by its
			// extras, so codes 7 and 8 give two separate alarms.
			alarms.set(AlarmManager.RTC_WAKEUP, 60000, PendingIntent.getBroadcast(context, requestCode, intent,
					PendingIntent.FLAG_UPDATE_CURRENT));
		}
		return alarms;
	}

	@Test
	public void deleteCancelsTheAlarmWithThatRequestCodeOnly() throws Exception {
		AirHost host = new AirHost(new LocalNotificationExtension());
		AlarmManager alarms = schedule(host.activity.getApplicationContext(), 7, 8);
		// The quotes make 7 arrive as a string, not an int.
		host.call("deleteLocalNotificationById '7'");

		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
		assertEquals(8, shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getRequestCode());
	}

	@Test
	public void deleteCancelsNothingOnAmazonDevices() throws Exception {
		// Robolectric resets ShadowBuild after each test, so this manufacturer does not reach the
		// other test.
		ShadowBuild.setManufacturer("Amazon");
		AirHost host = new AirHost(new LocalNotificationExtension());
		AlarmManager alarms = schedule(host.activity.getApplicationContext(), 7);
		host.call("deleteLocalNotificationById '7'");

		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
	}
}
