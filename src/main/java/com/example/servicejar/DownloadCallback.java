/*
 * Receives a package name and whether its APK download succeeded, from DownloadService after each
 * attempt.
 */
package com.example.servicejar;

public interface DownloadCallback {
	void onDownloadEnded(String packageName, boolean success);
}
