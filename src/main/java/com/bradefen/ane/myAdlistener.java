/*
 * Turns banner ad callbacks into status events on the native context, so the caller hears of a
 * received ad, a failed load, or a click reported when the ad presents its screen. Dismiss and
 * leave-application callbacks are only logged.
 */
package com.bradefen.ane;

import android.util.Log;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

public class myAdlistener implements AdListener {

	public NativeAdsContext mycontext;

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {

				Log.e("AD_ERROR", errorCode.toString());
		try {

			// A null context is logged instead of dispatched, so a failure arriving before the
			// context is assigned does not throw.
			if(mycontext!=null){
				mycontext.dispatchStatusEventAsync("AD_ERROR", "AD_ERROR_LEVEL");
			}else{
				Log.e("AD", "Context seems to be null");
			}

		} catch (IllegalStateException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReceiveAd(Ad ad) {
		Log.d("AD", "AD onReceiveAd");
		try {
			// The same null guard as the failure path, for the same reason.
			if(mycontext!=null){
				mycontext.dispatchStatusEventAsync("AD_RECEIVED", "AD_RECEIVED_LEVEL");	
			}else{
				Log.e("AD", "Context seems to be null");
			}
		} catch (IllegalStateException e) {		
			Log.e("AD", "AD onReceiveAd FAILED");
			e.printStackTrace();
		}catch (Exception e) {
			Log.e("AD", "AD onReceiveAd FAILED");
			e.printStackTrace();
		}
	}

	@Override
	public void onDismissScreen(Ad ad) {
		Log.d("AD", "AD onDismissScreen");
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		Log.d("AD", "AD onLeaveApplication");
	}

	@Override
	public void onPresentScreen(Ad ad) {
		Log.d("AD", "AD AD_CLICKED");
		try {
			// This dispatch has no null check, so it relies on mycontext being assigned before the
			// ad can open its screen.
			mycontext.dispatchStatusEventAsync("AD_CLICKED", "AD_CLICKED_LEVEL");
		} catch (IllegalStateException e) {
			Log.e("AD", "AD AD_CLICKED FAILED");
			e.printStackTrace();
		}
	}

}
