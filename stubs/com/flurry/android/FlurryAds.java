// Stand-in for the old Flurry ads SDK (an ad service, not served): it keeps the sessions and the
// targeting it is given, and answers ad requests itself.
package com.flurry.android;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

public final class FlurryAds {
	private static FlurryAdListener listener;
	public static float latitude;
	public static float longitude;
	public static Map<String, String> keywords;
	public static boolean testAds;

	public static void initializeAds(Context context) {}

	public static void setAdListener(FlurryAdListener adListener) {
		listener = adListener;
	}

	public static void setLocation(float lat, float lon) {
		latitude = lat;
		longitude = lon;
	}

	public static void setTargetingKeywords(Map<String, String> targetingKeywords) {
		keywords = targetingKeywords;
	}

	public static void enableTestAds(boolean enabled) {
		testAds = enabled;
	}

	/** An ad comes only within a started session. */
	public static void fetchAd(Context context, String adSpace, ViewGroup viewGroup, FlurryAdSize size) {
		// No ad is fetched: the listener hears at once, received if the context has a started
		// FlurryAgent session and failed otherwise, unlike Flurry, which requests ads over the
		// network.
		if (listener == null) {
			return;
		}
		if (FlurryAgent.sessions.contains(context)) {
			listener.spaceDidReceiveAd(adSpace);
		} else {
			listener.spaceDidFailToReceiveAd(adSpace);
		}
	}

	public static void displayAd(Context context, String adSpace, ViewGroup viewGroup) {
		if (listener != null && listener.shouldDisplayAd(adSpace, FlurryAdType.WEB_BANNER)) {
			listener.onAdOpened(adSpace);
		}
	}

	public static void removeAd(Context context, String adSpace, ViewGroup viewGroup) {
		if (listener != null) {
			listener.onAdClosed(adSpace);
		}
	}
}
