/*
 * Drives the ad extension through AirHost, which calls functions by name with space-separated
 * arguments and records the events dispatched. The tests check the banner's placement, movement
 * and hiding, the error when no unit id is set, the interstitial's event order and the reported
 * density.
 */
package com.bradefen.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.RelativeLayout;

import com.example.anehost.AirHost;
import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsExtensionTest {

	/**
	 * Reads back the left and top margins, width and height, which match showAd's x, y, width and
	 * height arguments.
	 */
	private static List<Integer> placement(View view) {
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) view.getLayoutParams();
		return Arrays.asList(p.leftMargin, p.topMargin, p.width, p.height);
	}

	@Test
	public void showAdPlacesTheBannerMovesItAndHideAdHidesIt() throws Exception {
		AirHost host = new AirHost(new NativeAdsExtension());
		// setUnitId comes before initAd because createAd reads the ids when it builds the ad.
		host.call("setUnitId unit-a unit-b");
		host.call("initAd 0");
		host.call("showAd 10 20 320 50");

		NativeAdsContext context = (NativeAdsContext) host.context;
		AdView banner = context.getAd();
		assertSame(context.getAdHolder(), banner.getParent());
		// The holder must hang on the activity's content frame, as addContentView in
		// ANEUtils.addView puts it there.
		assertSame(host.activity.findViewById(android.R.id.content), context.getAdHolder().getParent());
		assertEquals(Arrays.asList(10, 20, 320, 50), placement(banner));
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(Arrays.asList("AD_RECEIVED"), host.events);

		// A second showAd must move and resize the same banner rather than make a new one.
		host.call("showAd 0 400 300 60");
		assertEquals(Arrays.asList(0, 400, 300, 60), placement(banner));

		host.call("hideAd");
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void aBannerWithoutUnitIdSendsAdError() throws Exception {
		AirHost host = new AirHost(new NativeAdsExtension());
		// With no setUnitId the banner is built with a null unit id, and only AD_ERROR is
		// expected.
		host.call("initAd 0");
		host.call("showAd 0 0 320 50");

		assertEquals(Arrays.asList("AD_ERROR"), host.events);
	}

	@Test
	public void theInterstitialIsReceivedThenClosed() throws Exception {
		AirHost host = new AirHost(new NativeAdsExtension());
		host.call("setUnitId unit-a unit-b");
		// Type 6 is the value that makes createAd build the interstitial.
		host.call("initInterstitialAd 6");
		host.call("showInterstitialAd");

		assertEquals(Arrays.asList("INTERSTITIAL_AD_RECEIVED", "INTERSTITIAL_AD_CLOSED"), host.events);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void displayDensityGivesTheScaledDensity() throws Exception {
		AirHost host = new AirHost(new NativeAdsExtension());

		// The xhdpi qualifier gives a display density of 2.0, which the assertion expects.
		assertEquals(2.0, host.call("displayDensity").getAsDouble(), 0.001);
	}
}
