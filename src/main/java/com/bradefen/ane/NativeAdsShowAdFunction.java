/*
 * Places and loads the banner for a native call. Four integer arguments give x, y, width and
 * height, which become the context's banner rect. The ad view is then attached to the activity on
 * the first call or moved on later calls, made visible, and sent a new ad request. FRE and state
 * errors are printed and null is returned.
 */
package com.bradefen.ane;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class NativeAdsShowAdFunction implements FREFunction {

	private static final String TAG = myAdlistener.class.getName();

	@Override
	public FREObject call(FREContext context, FREObject[] args) {		
		try {
			Log.d("SHOW AD", "ADS SHOW AD >> START");
			int x = args[0].getAsInt();
			int y = args[1].getAsInt();
			int w = args[2].getAsInt();
			int h = args[3].getAsInt();

			Log.d("CLIENT DIMENSIONS", "ADS CLIENT DIMENSIONS x:" + x + " y:" + y + " w:" + w + " h:" + h);

			DisplayMetrics dm = new DisplayMetrics();
	        context.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
	        
			NativeAdsContext ctm = (NativeAdsContext) context;
			// Rect takes right and bottom edges, so x=10, y=20, w=320, h=50 gives left 10, top 20,
			// right 330, bottom 70.
			Rect r = new Rect(x, y, x+w, y+h);
			ctm.setBannerRect(r);

			Log.d("adView", "ADS SHOW AD >> adView");
			AdView iv = ctm.getAd();

			Log.d("loadAd", "ADS SHOW AD >> getAdHolder");
			RelativeLayout rl = ctm.getAdHolder();

			// A null holder means the view was never attached; keeping the holder that addView
			// returns sends later calls to the resize branch instead of adding the view again.
			if(rl==null){
				Log.d("RL", "ADS RelativeLayout  NULL");
				ctm.setAdHolder(ANEUtils.addView(context.getActivity(), iv, ctm.getBannerRect()));
			}else{
				Log.d("RL", "ADS RelativeLayout NOT NULL");
				ANEUtils.positionAndResizeView(iv, ctm.getBannerRect());
			}
			// Visibility is restored here because the hide function sets the view to GONE.
			iv.setVisibility(View.VISIBLE);

			Log.d("loadAd", "ADS SHOW AD >> loadAd");
			iv.loadAd(new AdRequest());

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}	
		return null;
	}

}
