/*
 * Shows the interstitial for a native call through the static instance on the interstitial
 * listener, so that instance must be assigned before this runs; the arguments are ignored.
 */
package com.bradefen.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.ads.InterstitialAd;

public class NativeAdsShowInterstitialAdFunction implements FREFunction {

	public InterstitialAd interstitial;

	private static final String TAG = "NativeAdsShowInterstitialAdFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {    
			Log.d(TAG,"ShowInterstitialAd " );
			myIntersititialAdlistener.interstitial.show();

		} catch (IllegalStateException e) {
			e.printStackTrace();
		}	
		return null;
	}

}
