/*
 * Tests the download service's parts against a local PromotionServer that acts as the HTTP proxy
 * for every plain-http request. Each test first stores entries through save. It then checks status
 * numbers, broadcast actions, reports posted to the server and files written to downloads. receive
 * runs ActionReceiver under AirHost.runToEnd so its threads and looper work finish, then returns
 * the broadcast actions in order. It also requires that a start of DownloadService was requested.
 */
package com.example.servicejar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.anehost.AirHost;
import com.example.promotion.PromotionServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicejarTest {
	@Rule
	public TemporaryFolder served = new TemporaryFolder();
	private PromotionServer server;
	private final Application app = RuntimeEnvironment.getApplication();
	private final File downloads = new File(Environment.getExternalStorageDirectory(), "example_download/SingleSpirit");

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which port() then reads back.
		server = new PromotionServer(served.getRoot(), 0);
		// HttpURLConnection sends plain-http requests to this proxy, which answers by path alone,
		// so a download of .../game.apk is served from game.apk in the served folder.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private void save(String packageName, int status, String flag, String url) {
		DownloadEntry entry = new DownloadEntry();
		entry.status = status;
		entry.flag = flag;
		entry.url = url;
		GoogleDownloader.saveDownload(app, packageName, entry);
	}

	private int status(String packageName) {
		return GoogleDownloader.getDownloads(app).get(packageName).status;
	}

	private List<String> receive(Intent intent) throws Exception {
		AirHost.runToEnd(() -> {
			new ActionReceiver().onReceive(app, intent);
			return null;
		});
		List<String> actions = new ArrayList<String>();
		// getBroadcastIntents keeps every broadcast since the test began, so a second receive also
		// returns the actions of earlier ones.
		for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
			actions.add(broadcast.getAction());
		}
		// getNextStartedService removes the first started service it returns. Each receive
		// therefore expects one new start, and a receiver that starts none fails here.
		assertEquals(DownloadService.SERVICE_ACTION, shadowOf(app).getNextStartedService().getAction());
		return actions;
	}

	@Test
	public void theDetailScreenShowsThePageAndCorrectsEntriesOnResume() throws Exception {
		save("com.loading", 1, "list", null);
		save("com.installed", 3, "list", null);
		Intent intent = new Intent(app, TableActivity.class)
				.putExtra("pagename", "detail").putExtra("id", "com.loading").putExtra("flag", "list");
		ActivityController<TableActivity> controller = Robolectric.buildActivity(TableActivity.class, intent).setup();
		TableActivity activity = controller.get();
		// The first child of the content view is the activity's layout, and the WebView is that
		// layout's first child.
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		WebView webView = (WebView) layout.getChildAt(0);

		assertNotNull(activity.getAssets().open("CoreTop/detail/index.html"));
		assertEquals("file:///android_asset/CoreTop/detail/index.html", shadowOf(webView).getLastLoadedUrl());
		assertTrue(shadowOf(webView).getJavascriptInterface("appDetail") instanceof DetailJsBridge);
		assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
		// The progress bar is expected to hide only after onPageFinished, so the test calls it
		// itself.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
		assertEquals(View.GONE, activity.progressBar.getVisibility());

		// Setup alone is expected to have rewritten the saved entries: status 1 becomes 0 and
		// status 3 becomes 4.
		assertEquals(0, status("com.loading"));
		assertEquals(4, status("com.installed"));
		// A pause followed by a resume is expected to make the page refresh through its JavaScript
		// callback.
		controller.pause().resume();
		assertEquals("javascript:callbackRefresh()", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void anInstalledDownloadIsMarkedAndReported() throws Exception {
		save("com.game", 2, "from-list", null);
		List<String> actions = receive(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.game")));

		assertEquals(Arrays.asList(ServiceHelper.ACTION_REFRESH, ServiceHelper.ACTION_PACKAGE_INSTALLED), actions);
		// The entry goes from status 2 before the install to status 3 after it.
		assertEquals(3, status("com.game"));
		assertEquals(1, server.reports.size());
		// Passing the report as the message prints it when the match fails.
		assertTrue(server.reports.get(0), server.reports.get(0).matches(".*\"flag\":\"from-list\".*"));
		assertTrue(server.reports.get(0).contains("\"type\":\"16\""));
	}

	@Test
	public void removalOnlyRefreshesAndTheFirstConnectionSyncs() throws Exception {
		assertEquals(Arrays.asList(ServiceHelper.ACTION_REFRESH),
				receive(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.game"))));
		// A removal alone is expected to store no sync key.
		assertEquals(null, ServiceHelper.get(ServiceHelper.SYNC_KEY, app));

		receive(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		assertNotNull(ServiceHelper.get(ServiceHelper.SYNC_KEY, app));
		assertNotNull(ServiceHelper.get(ServiceHelper.CALLBACK_KEY, app));
	}

	@Test
	public void startDownloadsTheQueuedEntries() throws Exception {
		byte[] apk = {'P', 'K', 3, 4};
		Files.write(served.newFile("game.apk").toPath(), apk);
		save("com.good", 0, "list", "http://apps.example/game.apk");
		// missing.apk is not in the served folder, so the server answers 404 and this entry is
		// expected to stay at status 0.
		save("com.bad", 0, "list", "http://apps.example/missing.apk");
		AirHost.runToEnd(() -> {
			SjUtils.start(app);
			return null;
		});

		assertEquals(2, status("com.good"));
		// The file is expected to be named after the package with _0.apk appended, holding exactly
		// the bytes the server sent.
		assertArrayEquals(apk, Files.readAllBytes(new File(downloads, "com.good_0.apk").toPath()));
		assertEquals(0, status("com.bad"));
	}
}
