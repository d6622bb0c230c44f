/*
 * Starts the interstitial for a native call by passing the activity and the value 6 to the
 * context's createAd; the first argument is only logged.
 */
package com.bradefen.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NativeAdsInitInterstitialAdFunction implements FREFunction {
	private static final String TAG = NativeAdsInitAdFunction.class.getName();

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			// args must hold at least one element, or this throws before createAd runs.
			Log.e(TAG, "InitInterstitialAd " + args[0]);
			NativeAdsContext ctm = (NativeAdsContext) context;
			ctm.createAd(context.getActivity(), 6);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

		return null;
	}

}
