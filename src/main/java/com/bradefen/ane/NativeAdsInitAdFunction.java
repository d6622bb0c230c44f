/*
 * Passes initAd from ActionScript to NativeAdsContext.createAd, along with the host activity.
 */
package com.bradefen.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NativeAdsInitAdFunction implements FREFunction {
	private static final String TAG = NativeAdsInitAdFunction.class.getName();

	/** args[0] is the type of ad that createAd makes. */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// A missing or non-integer argument, or a context of another class, is printed and
		// swallowed, and the call always returns null.
		try {
			int type = args[0].getAsInt();
			Log.d(TAG, "InitAd " + type);
			NativeAdsContext ctm = (NativeAdsContext) context;
			ctm.createAd(context.getActivity(), type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
