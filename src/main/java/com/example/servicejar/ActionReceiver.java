/*
 * Turns package-added, package-removed and connectivity broadcasts into refresh and install
 * notices, and every broadcast ends by starting the download service. For an added package it also
 * syncs and passes the package name to onPackageInstalled. That method moves the matching tracked
 * download from status 2 to 3, saves it through GoogleDownloader and reports it with
 * ServiceHelper.
 */
package com.example.servicejar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.HashMap;
import java.util.Map;

public class ActionReceiver extends BroadcastReceiver {
	String tag = "ActionReceiver";

	/**
	 * Does nothing when no download map is stored, when the package is not tracked, or when its
	 * status is anything other than 2.
	 */
	public void onPackageInstalled(Context context, String key) {

		HashMap<String,DownloadEntry> hashMap = GoogleDownloader.getDownloads(context);
		if (hashMap == null) {
			return;
		}
		
		DownloadEntry entry = hashMap.get(key);

		if (entry != null && entry.status == 2) {

			entry.status = 3;
			GoogleDownloader.saveInstalled(context, key, entry);

			Map<String, Object> map = new HashMap<String, Object>();
			map.put("type", "16");
			map.put("p", key);
			map.put("flag", entry.flag);
			ServiceHelper.report(context, map);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
			context.sendBroadcast(new Intent(ServiceHelper.ACTION_REFRESH));
			context.sendBroadcast(new Intent(ServiceHelper.ACTION_PACKAGE_INSTALLED));
			ServiceHelper.sync(context);
			String dataString = intent.getDataString();
			if (dataString != null) {
				// Strip the "package:" prefix.
				onPackageInstalled(context, dataString.substring(8));
			}

		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
			context.sendBroadcast(new Intent(ServiceHelper.ACTION_REFRESH));

		} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent
				.getAction())) {
			context.sendBroadcast(new Intent(ServiceHelper.ACTION_REFRESH));
			// On a connectivity change, sync and callback setup run only while their stored keys
			// are still null.
			if (ServiceHelper.get(ServiceHelper.SYNC_KEY, context) == null) {
				ServiceHelper.sync(context);
			}
			if (ServiceHelper.get(ServiceHelper.CALLBACK_KEY, context) == null) {
				ServiceHelper.setCallback(context, null);
			}

		}
		// Reached for every action, including unmatched ones, so any received broadcast starts the
		// service.
		new DownloadService(context.getApplicationContext()).start();
		context.startService(new Intent(DownloadService.SERVICE_ACTION).setPackage(context.getPackageName()));
	}
}
