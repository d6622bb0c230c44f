// Stand-in for the old Flurry ads SDK (an ad service, not served): it keeps the sessions and the
// targeting it is given, and answers ad requests itself.
package com.flurry.android;

public interface FlurryAdListener {
	void onAdClicked(String adSpace);

	void onAdClosed(String adSpace);

	void onAdOpened(String adSpace);

	void onApplicationExit(String adSpace);

	void onRenderFailed(String adSpace);

	void onVideoCompleted(String adSpace);

	boolean shouldDisplayAd(String adSpace, FlurryAdType type);

	void spaceDidFailToReceiveAd(String adSpace);

	void spaceDidReceiveAd(String adSpace);
}
