/*
 * Turns interstitial callbacks into status events on the native context: received only when the ad
 * reports ready, error on a failed load, closed on screen dismissal, and clicked when the user
 * leaves the app. The static interstitial is the one the show function calls show on, and it must
 * be assigned before onReceiveAd fires. mycontext must be set before any callback that dispatches.
 */
package com.bradefen.ane;

import android.util.Log;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class myIntersititialAdlistener implements AdListener {

	public NativeAdsContext mycontext;
	/**
	 * Static, so the show function reaches it without a listener instance; only one interstitial
	 * is held at a time.
	 */
	public static InterstitialAd interstitial;

	private static final String TAG = myAdlistener.class.getName();

	@Override
	public void onDismissScreen(Ad ad) {
		Log.d(TAG, "INTERSTITIAL onDismissScreen");
		try {
			mycontext.dispatchStatusEventAsync("INTERSTITIAL_AD_CLOSED", "AD_CLOSED_LEVEL");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		Log.d(TAG, "INTERSTITIAL NativeAdsContext interstitial.setAdListener AD FAILED:");
		try {
			mycontext.dispatchStatusEventAsync("INTERSTITIAL_AD_ERROR", "AD_ERROR_LEVEL");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}		
		Log.e("INTERSTITIAL_AD_ERROR", errorCode.toString());
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		Log.d(TAG, "INTERSTITIAL onLeaveApplication");
		try {
			// Leaving the application is the signal reported here as a click.
			mycontext.dispatchStatusEventAsync("INTERSTITIAL_AD_CLICKED", "AD_CLICKED_LEVEL");
		} catch (IllegalStateException e) {
			Log.e(TAG, "INTERSTITIAL onPresentScreen FAILED");
			e.printStackTrace();
		}
	}

	@Override
	public void onPresentScreen(Ad ad) {
		Log.d(TAG, "INTERSTITIAL onPresentScreen");		
	}

	@Override
	public void onReceiveAd(Ad ad) {

		// Checking isReady means the caller is told only about an ad that can actually be shown;
		// otherwise the receipt is just logged and no event is sent.
		if ( interstitial.isReady() ) {        	
			Log.d(TAG,"INTERSTITIAL_AD_RECEIVED"); 
			try {
				mycontext.dispatchStatusEventAsync("INTERSTITIAL_AD_RECEIVED", "AD_RECEIVED_LEVEL");
			} catch (IllegalStateException e) {
				Log.e(TAG, "INTERSTITIAL onReceiveAd FAILED");
				e.printStackTrace();
			}
		} else {
			Log.d(TAG,"INTERSTITIAL ad was not ready to be shown.");
		}
	}
}
