/*
 * Stores both ad unit ids on the context's shared adInstance, where createAd reads them later.
 */
package com.bradefen.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NativeAdsSetUnitIdFunction implements FREFunction {
	private static final String TAG = NativeAdsSetUnitIdFunction.class.getName();

	/** Expects the banner unit id and the interstitial unit id. */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			myAdInstance ad = ((NativeAdsContext) context).adInstance;
			// If args[1] is missing, the banner id is already set when the exception ends the
			// call, so the interstitial id keeps its previous value.
			ad._unitId = args[0].getAsString();
			ad._unitInterstitialId = args[1].getAsString();
			Log.d(TAG, "SetUnitId " + ad._unitId + " " + ad._unitInterstitialId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
