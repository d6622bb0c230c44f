/*
 * Gives page script getItemId and getStatus. The id is the activity intent's id extra, and the
 * status is looked up by that id among GoogleDownloader's stored entries.
 */
package com.example.servicejar;

import android.webkit.JavascriptInterface;

import java.util.HashMap;

// The detail page's appDetail object.
public class DetailJsBridge {
	private TableActivity activity;

	public DetailJsBridge(TableActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public String getItemId() {
		return activity.getIntent().getStringExtra("id");
	}

	/** The item's download status, or -1 when it has no download entry. */
	@JavascriptInterface
	public int getStatus() {
		// Reads the store from disk on each call. A null result, from no file or a failed read, is
		// also reported as -1.
		HashMap<String, DownloadEntry> downloads = GoogleDownloader.getDownloads(activity);
		DownloadEntry entry = downloads == null ? null : downloads.get(getItemId());
		return entry == null ? -1 : entry.status;
	}
}
