// Stand-in for the old AdMob SDK (an ad service that no served package has): it fills every request
// for a non-empty unit id and fails the others with INVALID_REQUEST.
package com.google.ads;

import android.app.Activity;

/** A full-screen ad: shown once after it is received, then dismissed. */
public class InterstitialAd implements Ad {
	private final String unitId;
	private AdListener listener;
	private boolean ready;

	public InterstitialAd(Activity activity, String unitId) {
		this.unitId = unitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		ready = AdRequest.fills(unitId);
		if (ready) {
			listener.onReceiveAd(this);
		} else {
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.INVALID_REQUEST);
		}
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		if (ready) {
			ready = false;
			// Dismissal follows at once, unlike AdMob, where onDismissScreen waits until the user
			// closes the full-screen ad.
			listener.onPresentScreen(this);
			listener.onDismissScreen(this);
		}
	}
}
