/*
 * Keeps all download entries as one serialized HashMap, keyed by package name, in downloads.ser
 * under the app's files directory. Both methods are synchronized on the class, so a save's
 * read-modify-write cannot interleave with another read or save in this process.
 */
package com.example.servicejar;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

// The download entries by package name, kept in the app's private storage.
public class GoogleDownloader {
	public static final String TEMP_SUFFIX = ".tmp";
	private static final String FILE_NAME = "downloads.ser";
	static String tag = "GoogleDownloader";

	@SuppressWarnings("unchecked")
	public static synchronized HashMap<String, DownloadEntry> getDownloads(Context context) {
		File file = new File(context.getFilesDir(), FILE_NAME);
		// No file yet means no entries, returned as null rather than an empty map, so callers must
		// check for null.
		if (!file.exists()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return (HashMap<String, DownloadEntry>) in.readObject();
		} catch (Exception e) {
			Log.e(tag, "cannot read " + file, e);
			return null;
		}
	}

	public static synchronized void saveDownload(Context context, String packageName, DownloadEntry entry) {
		HashMap<String, DownloadEntry> downloads = getDownloads(context);
		if (downloads == null) {
			downloads = new HashMap<String, DownloadEntry>();
		}
		// This replaces any earlier entry for the same package.
		downloads.put(packageName, entry);
		File file = new File(context.getFilesDir(), FILE_NAME);
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(downloads);
		} catch (Exception e) {
			Log.e(tag, "cannot write " + file, e);
		}
	}

	public static void saveInstalled(Context context, String packageName, DownloadEntry entry) {
		// Stored exactly like a download; installation shows only through the status the caller
		// puts in the entry.
		saveDownload(context, packageName, entry);
	}
}
