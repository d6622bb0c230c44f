/*
 * Runs logFBEvent and logFBPaymentEvent through AirHost and reads what the events logger wrote
 * under the AppEventsLogger tag in Robolectric's log.
 */
package com.midedor.ane.AirFacebook;

import static org.junit.Assert.assertEquals;

import com.example.anehost.AirHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AirFacebookExtensionTest {

	/** What reached the app events logger. */
	private static List<String> events() {
		List<String> events = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEventsLogger")) {
			events.add(item.msg);
		}
		return events;
	}

	@Test
	public void theFourNamedEventsReachTheLoggerAndOthersAreOnlyLogged() throws Exception {
		AirHost host = new AirHost(new AirFacebookExtension());
		host.call("logFBEvent FBAppEventNameActivatedApp start");
		host.call("logFBEvent FBAppEventNameGraphStory story");
		host.call("logFBEvent FBAppEventNameShare level1");
		host.call("logFBEvent FBAppEventNamePromotion promo");
		host.call("logFBEvent FBAppEventNameUnknown x");

		// Expected: the activated-app name maps to its standard event with no parameters. The next
		// three keep their own name, with the second word as fb_content_type. The unknown name
		// adds nothing under this tag.
		assertEquals(Arrays.asList("fb_mobile_activate_app",
				"FBAppEventNameGraphStory fb_content_type=story",
				"FBAppEventNameShare fb_content_type=level1",
				"FBAppEventNamePromotion fb_content_type=promo"), events());
	}

	@Test
	public void aFailureIsLoggedAsAnEventNamedByItsMessage() throws Exception {
		new AirHost(new AirFacebookExtension()).call("logFBEvent FBAppEventNameShare");

		// With one argument the extension fails on reading index 1, and the exception's message
		// becomes the logged entry.
		assertEquals(Arrays.asList("Index 1 out of bounds for length 1"), events());
	}

	@Test
	public void logFBPaymentEventLogsAPurchase() throws Exception {
		// 1.99 arrives as a double, and gold, USD and coins as strings. The expected line shows
		// them as value, content id, currency and content type.
		new AirHost(new AirFacebookExtension()).call("logFBPaymentEvent 1.99 gold USD coins");

		assertEquals(Arrays.asList("fb_mobile_purchase value=1.99 fb_content_id=gold fb_content_type=coins fb_currency=USD"),
				events());
	}
}
