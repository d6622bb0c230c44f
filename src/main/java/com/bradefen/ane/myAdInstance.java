/*
 * Groups banner and interstitial state in public fields with no accessors; the constructor only
 * records a name, using DefaultName when given null.
 */
package com.bradefen.ane;

import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class myAdInstance  {
	public String _unitId;
	public String _unitInterstitialId;
	public Boolean _inRealMode;
	public RelativeLayout _adHolder;
	public Rect _bannerRect;
	public InterstitialAd _interstitial;
	public AdView _adView;
	
	private String myName;
	
	public myAdInstance(String name) {
		super();
		
		myName = name!=null ? name : "DefaultName";
	}
}
