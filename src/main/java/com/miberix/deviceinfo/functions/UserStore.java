/*
 * Returns to the caller the ISO 4217 currency code of the device's default locale, such as USD for
 * en_US, wrapped as an FREObject.
 */
package com.miberix.deviceinfo.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.miberix.deviceinfo.DeviceInfoExtension;

import java.util.Currency;
import java.util.Locale;

public class UserStore implements FREFunction {
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
	    try {
	        Locale l = Locale.getDefault();
	        Currency curr = Currency.getInstance(l);
	        String currCode = curr.getCurrencyCode();

	        if(DeviceInfoExtension.LOGGING){
	            Log.e("DEBUG", "Locale's Current code is  : " + currCode);
	        }
	        result = FREObject.newObject(currCode);
	    } catch (FREWrongThreadException e) {
	    	// On the wrong thread the result stays null, so the caller receives null.
	    	Log.e("ERROR", " Exception: " + e.getMessage());
	        e.printStackTrace();
	    }
		return result;

	}
	

}
