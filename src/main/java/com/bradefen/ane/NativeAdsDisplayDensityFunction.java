/*
 * Answers a native call with the screen's density scale factor, read from the default display of
 * the calling context's activity. The extension lifecycle methods do nothing, and an activity or
 * FRE wrapping error is printed and gives a null result.
 */
package com.bradefen.ane;

import android.util.DisplayMetrics;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class NativeAdsDisplayDensityFunction implements FREExtension, FREFunction {
	private static final String TAG = NativeAdsSetUnitIdFunction.class.getName(); 
	
	@Override
	public void initialize() {}

	@Override
	public FREContext createContext(String contextType) {
		return null;
	}

	@Override
	public void dispose() {}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			Log.d(TAG, "LOG: NativeAdsDisplayDensityFunction");
			
			DisplayMetrics dm = new DisplayMetrics();
	        // getMetrics fills the passed object in place; density is the dp-to-pixel scale, for
	        // example 2.0 on a 320 dpi screen against the 160 dpi baseline.
	        context.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
	        
			return FREObject.newObject(dm.density);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}	
		
		return null;
	}

}
