/*
 * Hides the activity's progress bar once the web view finishes loading a page.
 */
package com.example.servicejar;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DetailWebViewClient extends WebViewClient {
	private TableActivity activity;

	public DetailWebViewClient(TableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Only hides the bar; nothing here shows it again for a later load.
		activity.progressBar.setVisibility(View.GONE);
	}
}
