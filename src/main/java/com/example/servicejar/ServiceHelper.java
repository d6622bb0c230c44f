/*
 * Shared static state for the service jar: string values in the servicejar preferences, the one
 * callback DownloadService notifies, and a queue of JSON reports. report appends to the queue and
 * starts sync. sync's thread posts each queued report, keeps only those not answered with HTTP 200
 * and records the sync time. The queue is a JSON array string, and both writers lock on the class
 * so appends and syncs do not lose each other's changes.
 */
package com.example.servicejar;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

// Saved values, the download callback, and the reports queued for the promotion server.
public class ServiceHelper {
	public static final String ACTION_REFRESH = "com.example.servicejar.REFRESH";
	public static final String ACTION_PACKAGE_INSTALLED = "com.example.servicejar.PACKAGE_INSTALLED";
	public static final String SYNC_KEY = "sync";
	public static final String CALLBACK_KEY = "callback";
	static final String REPORT_URL = "http://crosspromotion.example/report";
	private static final String REPORTS_KEY = "reports";
	static String tag = "ServiceHelper";
	/**
	 * Held only in memory, so it is null after a process restart until setCallback runs again.
	 */
	static DownloadCallback callback;

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("servicejar", Context.MODE_PRIVATE);
	}

	public static String get(String key, Context context) {
		return preferences(context).getString(key, null);
	}

	public static void setCallback(Context context, DownloadCallback downloadCallback) {
		callback = downloadCallback;
		// Stores the time of setting as a millisecond string, which get returns for CALLBACK_KEY.
		preferences(context).edit().putString(CALLBACK_KEY, String.valueOf(System.currentTimeMillis())).commit();
	}

	public static void report(Context context, Map<String, Object> report) {
		synchronized (ServiceHelper.class) {
			JSONArray queued = queued(context);
			queued.put(new JSONObject(report));
			preferences(context).edit().putString(REPORTS_KEY, queued.toString()).commit();
		}
		// Called outside the lock so the caller does not wait; the new thread takes the lock after
		// this append is committed.
		sync(context);
	}

	private static JSONArray queued(Context context) {
		try {
			// A missing or unparseable queue starts over empty, and the next commit drops its old
			// contents.
			return new JSONArray(preferences(context).getString(REPORTS_KEY, "[]"));
		} catch (JSONException e) {
			return new JSONArray();
		}
	}

	public static void sync(final Context context) {
		new Thread(() -> {
			synchronized (ServiceHelper.class) {
				JSONArray queued = queued(context);
				JSONArray left = new JSONArray();
				for (int i = 0; i < queued.length(); i++) {
					// Each report is tried once per sync: with three queued and only the second
					// failing, left holds just the second.
					if (!post(queued.optJSONObject(i))) {
						left.put(queued.optJSONObject(i));
					}
				}
				// Written even when nothing was sent, so SYNC_KEY marks the last attempt, not the
				// last success.
				preferences(context).edit().putString(REPORTS_KEY, left.toString())
						.putString(SYNC_KEY, String.valueOf(System.currentTimeMillis())).commit();
			}
		}).start();
	}

	private static boolean post(JSONObject report) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(REPORT_URL).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(report.toString().getBytes(StandardCharsets.UTF_8));
			}
			// Any other status, such as 201 or 500, leaves the report queued.
			return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			Log.e(tag, "report not sent: " + e);
			return false;
		}
	}
}
