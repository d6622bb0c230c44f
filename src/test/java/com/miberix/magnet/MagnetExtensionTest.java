/*
 * Checks that initMagnet saves the served more-games page under external storage for the given app
 * id. A second call within the hour, as kept in lastUpdate of the WebNews preferences, must leave
 * the saved page alone. The tests also check that showWebNews shows the saved file in a dialog's
 * WebView.
 */
package com.miberix.magnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MagnetExtensionTest {
	@Rule
	public TemporaryFolder served = new TemporaryFolder();
	private PromotionServer server;
	private File page;
	/**
	 * app1 in this path matches the argument passed to initMagnet.
	 */
	private final File saved = new File(Environment.getExternalStorageDirectory(), "Android/data/app1/webnews.html");

	@Before
	public void startServer() throws Exception {
		server = new PromotionServer(served.getRoot(), 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		// The server maps the request path onto served, so the page must sit at this nested path,
		// including the folder whose name ends in .html.
		page = new File(served.getRoot(), "moregames/moregames_android_googleplay_game.html/moregames.html");
		page.getParentFile().mkdirs();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void initMagnetSavesThePageOncePerIntervalAndShowWebNewsShowsIt() throws Exception {
		Files.writeString(page.toPath(), "<html>first</html>");
		AirHost host = new AirHost(new MagnetExtension());
		host.call("initMagnet app1");
		assertEquals("<html>first</html>", Files.readString(saved.toPath()));

		Files.writeString(page.toPath(), "<html>second</html>");
		host.call("initMagnet app1");
		// Within the interval, the second call keeps the first page even though the served page
		// changed.
		assertEquals("<html>first</html>", Files.readString(saved.toPath()));

		host.call("showWebNews");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The WebView is expected to be the first child of the dialog's content view.
		WebView webView = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(Uri.fromFile(saved).toString(), shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void initMagnetFetchesThePageAgainOnceAnHourHasPassed() throws Exception {
		Files.writeString(page.toPath(), "<html>first</html>");
		AirHost host = new AirHost(new MagnetExtension());
		host.call("initMagnet app1");
		long twoHoursAgo = System.currentTimeMillis() - 2 * 60 * 60 * 1000L;
		// Backdating lastUpdate by two hours makes the next call fetch again. commit writes
		// synchronously, so that call sees the new value.
		host.activity.getSharedPreferences("WebNews", 0).edit().putLong("lastUpdate", twoHoursAgo).commit();

		Files.writeString(page.toPath(), "<html>second</html>");
		host.call("initMagnet app1");
		assertEquals("<html>second</html>", Files.readString(saved.toPath()));
	}

	@Test
	public void aFailedDownloadSavesNoPageAndNoTime() throws Exception {
		AirHost host = new AirHost(new MagnetExtension());
		// Nothing was written to served, so the server answers 404.
		host.call("initMagnet app1");

		assertFalse(saved.exists());
		assertFalse(host.activity.getSharedPreferences("WebNews", 0).contains("lastUpdate"));
	}
}
