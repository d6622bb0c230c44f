/*
 * Shows a full-screen, portrait detail page from bundled HTML in a WebView, with a spinner centred
 * over it. onCreate reads the page name, item id and flag extras and builds the layout. It then
 * sets up storage, caching and a user agent extended with client details, and attaches a page
 * client and a JavaScript bridge before loading the page. Each resume first checks stored download
 * entries against the files on external storage. From the second resume onward it also asks the
 * page to refresh through callbackRefresh.
 */
package com.example.servicejar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TableActivity extends Activity {
	private Context appContext = null;
	private WebView webView;
	private String pageName;
	private String itemId;
	public String flag = "detail";
	int resumeCount = 0;
	ProgressBar	progressBar;

	private PackageManager packageManager = null;

	/**
	 * Builds the view tree in code: the WebView fills a white RelativeLayout, and the large
	 * ProgressBar is added after it so that it draws on top, centred.
	 */
	private void buildLayout() {
		RelativeLayout layout = new RelativeLayout(this);
		layout.setBackgroundColor(Color.WHITE);
		webView = new WebView(this);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		p.addRule(RelativeLayout.CENTER_IN_PARENT);
		webView.setVerticalScrollBarEnabled(false);
		layout.addView(webView, p);
		
		progressBar = new ProgressBar(this, null,
				android.R.attr.progressBarStyleLarge);
		RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		p2.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(progressBar, p2);
		

		RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		p1.addRule(RelativeLayout.CENTER_IN_PARENT);
		setContentView(layout, p1);
	}
	
	/**
	 * Parses the SDK level from Build.VERSION.SDK; if the string does not parse it returns 0,
	 * which makes both ICE_CREAM_SANDWICH checks in onCreate fail.
	 */
	public int getSdkVersion() {
		int version = 0;
		try {
			version = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {

			e.printStackTrace();
		}

		return version;
	}
	
	// Updates the status of entries whose downloaded file is no longer on storage.
	public void verifyDownloadFiles(){
		// A null map means nothing is stored, so nothing is checked. Status 1 is checked against
		// the file with TEMP_SUFFIX appended, and statuses 2 and 3 against the finished apk. A
		// missing file resets 1 or 2 to 0 and turns 3 into 4, each saved at once.
		HashMap<String, DownloadEntry> hashMap = GoogleDownloader.getDownloads(this.appContext);	
		
		if(hashMap!=null){
			Iterator<Map.Entry<String, DownloadEntry>> it = hashMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, DownloadEntry> pair = it.next();
				DownloadEntry entry = pair.getValue();
				if(entry.status == 1){
					String packageName = pair.getKey();
					File file = new File(Environment.getExternalStorageDirectory().toString() 
							+ "/example_download/SingleSpirit/" , packageName + "_0" 
							+ ".apk" + GoogleDownloader.TEMP_SUFFIX);		
					if(!file.exists()){
						entry.status = 0;
						GoogleDownloader.saveDownload(appContext, packageName, entry);
					}
				}else if(entry.status == 2){
					String packageName = pair.getKey();
					// For key com.a this is com.a_0.apk in example_download/SingleSpirit under
					// external storage. Entries are changed in place while iterating, which is
					// allowed because only values change, not the key set.
					File file = new File(Environment.getExternalStorageDirectory().toString() 
							+ "/example_download/SingleSpirit/" , packageName + "_0" 
							+ ".apk");		
					if(!file.exists()){
						entry.status = 0;
						GoogleDownloader.saveDownload(appContext, packageName, entry);
					}					
				}else if(entry.status == 3){
					String packageName = pair.getKey();
					File file = new File(Environment.getExternalStorageDirectory().toString() 
							+ "/example_download/SingleSpirit/" , packageName + "_0" 
							+ ".apk");		
					if(!file.exists()){
						entry.status = 4;
						GoogleDownloader.saveDownload(appContext, packageName, entry);
					}					
				}
			}
		}
		
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Kept for verifyDownloadFiles, which reads and saves downloads through the application
		// context rather than the activity.
		appContext = getApplicationContext();

		Intent intent = getIntent();
		// Any of these extras is null when the launching intent lacks it; flag then replaces its
		// default detail with null.
		pageName = intent.getStringExtra("pagename");
		itemId = intent.getStringExtra("id");
		flag = intent.getStringExtra("flag");
		
		// Must run before the settings below, since it creates webView.
		buildLayout();

		webView.setBackgroundColor(Color.TRANSPARENT);

		final WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);

		settings.setRenderPriority(RenderPriority.HIGH);

		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// 开启DOM storage API
		settings.setDomStorageEnabled(true);
		// 开启数据库
		settings.setDatabaseEnabled(true);
		// 设置数据库路径
		String path = getFilesDir().getAbsolutePath() + "/webcache";
		// Database and app cache share one directory, webcache under the app's private files dir.
		settings.setDatabasePath(path);
		settings.setAppCachePath(path);

		// 开启APPCache功能
		settings.setAppCacheEnabled(true);

		if (this.getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			settings.setPluginState(PluginState.ON);
			settings.setAllowFileAccess(true);
		}

		if (this.getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}

		StringBuffer sb = new StringBuffer();
		// Appends |name|version|channel from AppInfo to the WebView's own user agent, e.g. the
		// default agent followed by |App|1.0|store.
		sb.append("|").append(AppInfo.clientName).append("|").append(AppInfo.clientVersion).append("|")
				.append(AppInfo.clientChannel);
		String defaultUserAgent = webView.getSettings().getUserAgentString();
		settings.setUserAgentString(defaultUserAgent + sb.toString());

		webView.setWebViewClient(new DetailWebViewClient(this));
		// Exposes DetailJsBridge to page scripts as window.appDetail.
		webView.addJavascriptInterface(new DetailJsBridge(this), "appDetail");

		webView.loadUrl("file:///android_asset/CoreTop/detail/index.html");
		
	}


	@Override
	protected void onResume() {
		super.onResume();
		verifyDownloadFiles();

		// The first resume follows onCreate, so the refresh only fires when returning to an
		// already loaded page.
		resumeCount++;
		if(resumeCount >= 2){
			if (webView != null) {
				webView.loadUrl("javascript:callbackRefresh()");
			}
		}
	}

}
