// Stand-in for the old AdMob SDK (an ad service that no served package has): it fills every request
// for a non-empty unit id and fails the others with INVALID_REQUEST.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** A banner: a load answers on the main thread unless stopLoading comes first. */
public class AdView extends View implements Ad {
	private final String unitId;
	private AdListener listener;
	private final Runnable answer = this::answer;

	public AdView(Activity activity, AdSize adSize, String unitId) {
		super(activity);
		this.unitId = unitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// The request is ignored and nothing is fetched, unlike AdMob; the answer rests on the
		// unit id alone.
		removeCallbacks(answer);
		post(answer);
	}

	public void stopLoading() {
		removeCallbacks(answer);
	}

	private void answer() {
		if (AdRequest.fills(unitId)) {
			listener.onReceiveAd(this);
		} else {
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.INVALID_REQUEST);
		}
	}
}
