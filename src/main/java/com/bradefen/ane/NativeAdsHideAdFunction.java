/*
 * Hides the banner for a native call: the context first dismisses its ad, then the view is hidden.
 */
package com.bradefen.ane;

import android.view.View;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.ads.AdView;

public class NativeAdsHideAdFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		NativeAdsContext ctm = (NativeAdsContext) context;

		AdView iv = ctm.getAd();

		ctm.dismissAd();
		
		// GONE also releases the view's layout space, unlike INVISIBLE.
		if (iv.getVisibility() == View.VISIBLE) {
			iv.setVisibility(View.GONE);
		}

		return null;
	}

}
