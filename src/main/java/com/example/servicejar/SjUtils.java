/*
 * Starts the download service from any context with one static call.
 */
package com.example.servicejar;

import android.content.Context;

public class SjUtils {
	public static void start(Context context) {
		new DownloadService(context).start();
	}
}
