// Stand-in for the Facebook app events logger (facebook-core does not resolve as it is served, and
// the events service can't be reached): it writes each event with its value and parameters to the log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public class AppEventsLogger {
	private static final String TAG = "AppEventsLogger";

	public static void activateApp(Context context) {
		write("fb_mobile_activate_app", null, null);
	}

	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	public void logEvent(String eventName) {
		write(eventName, null, null);
	}

	public void logEvent(String eventName, Bundle parameters) {
		write(eventName, null, parameters);
	}

	public void logEvent(String eventName, double valueToSum, Bundle parameters) {
		write(eventName, valueToSum, parameters);
	}

	/**
	 * Events only go to the Android log under this tag, unlike the Facebook SDK, which queues them
	 * and sends them to Facebook's servers.
	 */
	private static void write(String eventName, Double valueToSum, Bundle parameters) {
		StringBuilder line = new StringBuilder(String.valueOf(eventName));
		if (valueToSum != null) {
			line.append(" value=").append(valueToSum);
		}
		if (parameters != null) {
			for (String key : new TreeSet<String>(parameters.keySet())) {
				line.append(' ').append(key).append('=').append(parameters.get(key));
			}
		}
		Log.i(TAG, line.toString());
	}
}
