/*
 * Works through the download queue that GoogleDownloader stores. Each start spawns a thread that
 * holds a class-wide lock, so runs never overlap, and downloads every entry with status 0 or 1.
 * Each download saves the entry as 1, copies the URL into a temp file and renames it to
 * <package>_0.apk. It then saves 2 on success or 0 on failure and notifies ServiceHelper.callback.
 */
package com.example.servicejar;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

// Downloads the queued entries into example_download/SingleSpirit/ on external storage.
public class DownloadService extends Service {
	public static final String SERVICE_ACTION = "com.example.servicejar.DOWNLOAD";
	String tag = "DownloadService";
	private Context context;

	public DownloadService() {
		// With the no-argument constructor, used when the system creates the service, the service
		// is its own context.
		context = this;
	}

	public DownloadService(Context context) {
		this.context = context;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		start();
		// Not sticky, so a killed service is not restarted; its interrupted entries stay at status
		// 1 and are retried on the next start.
		return START_NOT_STICKY;
	}

	public void start() {
		new Thread(this::downloadAll).start();
	}

	private void downloadAll() {
		synchronized (DownloadService.class) {
			HashMap<String, DownloadEntry> downloads = GoogleDownloader.getDownloads(context);
			if (downloads == null) {
				return;
			}
			// The loop walks the map read here; saveDownload rewrites the file from a fresh read,
			// so this map does not change during the loop.
			for (Map.Entry<String, DownloadEntry> pair : downloads.entrySet()) {
				// Status 1 is included so that downloads cut off partway are retried.
				if (pair.getValue().status == 0 || pair.getValue().status == 1) {
					download(pair.getKey(), pair.getValue());
				}
			}
		}
	}

	private void download(String packageName, DownloadEntry entry) {
		File folder = new File(Environment.getExternalStorageDirectory(), "example_download/SingleSpirit");
		File apk = new File(folder, packageName + "_0.apk");
		File temp = new File(folder, apk.getName() + GoogleDownloader.TEMP_SUFFIX);
		// Saving before the copy stores status 1, so a crash during the download leaves an entry
		// the next run retries.
		entry.status = 1;
		GoogleDownloader.saveDownload(context, packageName, entry);

		boolean success;
		try (InputStream in = new URL(entry.url).openStream()) {
			folder.mkdirs();
			// Copying into the .tmp file and then renaming it means the .apk name appears only
			// after the whole copy.
			Files.copy(in, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
			success = temp.renameTo(apk);
		} catch (Exception e) {
			Log.e(tag, "download of " + packageName + " failed: " + e);
			temp.delete();
			success = false;
		}
		// A failure goes back to 0, so the next run queues the package again.
		entry.status = success ? 2 : 0;
		GoogleDownloader.saveDownload(context, packageName, entry);

		DownloadCallback callback = ServiceHelper.callback;
		if (callback != null) {
			callback.onDownloadEnded(packageName, success);
		}
	}
}
