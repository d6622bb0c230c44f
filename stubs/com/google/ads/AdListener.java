// Stand-in for the old AdMob SDK (an ad service that no served package has): it fills every request
// for a non-empty unit id and fails the others with INVALID_REQUEST.
package com.google.ads;

public interface AdListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
