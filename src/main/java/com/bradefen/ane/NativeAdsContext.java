/*
 * Holds one extension context's ad state in adInstance and exposes the functions that ActionScript
 * calls on it. setUnitId stores the banner and interstitial unit ids. initAd then calls createAd,
 * which builds a banner or a loading interstitial from those ids, so setUnitId must come first.
 * The banner, its holder view and its rect are then read and written through the accessors here,
 * and the listeners are given this context to report back.
 */
package com.bradefen.ane;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

public class NativeAdsContext extends FREContext {
	private static final String TAG = NativeAdsContext.class.getName();

	/**
	 * Shared by all of this context's functions, which reach it by casting their FREContext to
	 * this class.
	 */
	final myAdInstance adInstance = new myAdInstance(null);

	@Override
	public Map<String, FREFunction> getFunctions() {
		// The keys are the names the ActionScript side calls, and each call builds a new map.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("displayDensity", new NativeAdsDisplayDensityFunction());
		functionMap.put("setUnitId", new NativeAdsSetUnitIdFunction());
		functionMap.put("initAd", new NativeAdsInitAdFunction());
		functionMap.put("showAd", new NativeAdsShowAdFunction());
		functionMap.put("hideAd", new NativeAdsHideAdFunction());
		functionMap.put("initInterstitialAd", new NativeAdsInitInterstitialAdFunction());
		functionMap.put("showInterstitialAd", new NativeAdsShowInterstitialAdFunction());
		return functionMap;
	}

	@Override
	public void dispose() {}

	/** Type 6 creates and loads the interstitial; any other type creates the banner. */
	public void createAd(Activity activity, int type) {
		Log.d(TAG, "createAd " + type);
		if (type == 6) {
			InterstitialAd interstitial = new InterstitialAd(activity, adInstance._unitInterstitialId);
			myIntersititialAdlistener listener = new myIntersititialAdlistener();
			listener.mycontext = this;
			interstitial.setAdListener(listener);
			// The listener class also keeps the interstitial in a static field, so each type-6
			// createAd replaces the one it refers to.
			myIntersititialAdlistener.interstitial = interstitial;
			adInstance._interstitial = interstitial;
			// Only the interstitial starts loading here; the banner branch only creates and stores
			// its view.
			interstitial.loadAd(new AdRequest());
		} else {
			AdView adView = new AdView(activity, AdSize.BANNER, adInstance._unitId);
			myAdlistener listener = new myAdlistener();
			listener.mycontext = this;
			adView.setAdListener(listener);
			adInstance._adView = adView;
		}
	}

	public AdView getAd() {
		return adInstance._adView;
	}

	public void dismissAd() {
		// This needs createAd to have built a banner first, since _adView is null until then.
		adInstance._adView.stopLoading();
	}

	public Rect getBannerRect() {
		return adInstance._bannerRect;
	}

	public void setBannerRect(Rect bannerRect) {
		adInstance._bannerRect = bannerRect;
	}

	public RelativeLayout getAdHolder() {
		return adInstance._adHolder;
	}

	public void setAdHolder(RelativeLayout adHolder) {
		adInstance._adHolder = adHolder;
	}
}
