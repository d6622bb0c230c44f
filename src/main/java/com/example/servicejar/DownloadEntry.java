/*
 * One package's download record, serialized inside GoogleDownloader's map. The fixed
 * serialVersionUID keeps maps that were already stored readable.
 */
package com.example.servicejar;

import java.io.Serializable;

public class DownloadEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	// 0 queued, 1 downloading, 2 downloaded, 3 installed, 4 installed and its file gone
	public int status;
	// where the download came from
	public String flag;
	// where the APK is fetched from
	public String url;
}
