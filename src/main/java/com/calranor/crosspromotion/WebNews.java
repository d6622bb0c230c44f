/*
 * Keeps one WebNews per process, which createInstance makes and getInstance returns, and
 * getInstance gives null before then. startComponent skips the download while a saved page exists
 * that is younger than the minimum interval; otherwise it starts a DownloadManager. A successful
 * download's callback records the time, and that time drives the next age check. showWebNewsDialog
 * shows the saved file if there is one, or else loads mUrl, so setURL must be called before either
 * method.
 */
package com.calranor.crosspromotion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.WebView;

import java.io.File;
import java.util.Vector;

/////////////////////////////////////////////////////////////////////////////////////
// The more-games page: downloaded into storage at most once per update interval,
// and shown in a dialog.
/////////////////////////////////////////////////////////////////////////////////////
public class WebNews extends NewsManagerBase
{
	private static final String TAG = "WebNews";
	private static final String FILE_NAME = "webnews.html";
	private static final String LAST_UPDATE = "lastUpdate";
	private static WebNews sInstance;

	Context		mContext;
	String		mAppId;
	String		mUrl;
	int			mMinimumUpdateIntervalSeconds;

	private WebNews(Context context, String appId)
	{
		mContext = context;
		mAppId = appId;
	}

	public static void createInstance(Context context, String appId)
	{
		sInstance = new WebNews(context, appId);
	}

	public static WebNews getInstance()
	{
		return sInstance;
	}

	public void setURL(String url)
	{
		mUrl = url;
	}

	public void setMinimumUpdateIntervalSeconds(int seconds)
	{
		mMinimumUpdateIntervalSeconds = seconds;
	}

	private SharedPreferences preferences()
	{
		return mContext.getSharedPreferences(TAG, Context.MODE_PRIVATE);
	}

	private File savedPage()
	{
		// The page is stored under external storage at Android/data/<appId>/webnews.html.
		return new File(Environment.getExternalStorageDirectory() + "/Android/data/" + mAppId, FILE_NAME);
	}

	public void startComponent()
	{
		// With no recorded update the stored time is 0, so the age is the full current time in
		// milliseconds and a download normally follows.
		long age = System.currentTimeMillis() - preferences().getLong(LAST_UPDATE, 0);
		// The interval is multiplied as a long, so 86400 seconds becomes 86,400,000 ms without int
		// overflow. An interval of 0 or less forces a download every time.
		if (savedPage().exists() && age < mMinimumUpdateIntervalSeconds * 1000L) {
			Log.d(TAG, "saved page is up to date");
			return;
		}
		new DownloadManager(mUrl, mAppId, FILE_NAME, this, null).start();
	}

	@Override
	public void downloadingCompleted(boolean isSuccess, Vector<Integer> adsIds)
	{
		if (isSuccess) {
			// Only a success records the time, so after a failure the next startComponent tries
			// again.
			preferences().edit().putLong(LAST_UPDATE, System.currentTimeMillis()).commit();
		}
	}

	public void showWebNewsDialog()
	{
		// The cast requires the context passed to createInstance to be an Activity.
		final Activity activity = (Activity) mContext;
		// The WebView and the Dialog are built on the UI thread, which lets this method be called
		// from any thread.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				WebView webView = new WebView(activity);
				File page = savedPage();
				webView.loadUrl(page.exists() ? Uri.fromFile(page).toString() : mUrl);
				Dialog dialog = new Dialog(activity);
				dialog.setContentView(webView);
				dialog.show();
			}
		});
	}
}
