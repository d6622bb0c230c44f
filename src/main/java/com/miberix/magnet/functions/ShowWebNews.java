/*
 * Shows the WebNews dialog from the singleton that InitMagnet creates. It creates no instance
 * itself, so InitMagnet must have run first. Returns null to the caller.
 */
package com.miberix.magnet.functions;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.miberix.magnet.MagnetExtension;
import com.calranor.crosspromotion.WebNews;

public class ShowWebNews implements FREFunction {

	public static final String DEBUG_TYPE = "DEBUG";
	public static final String INFO_TYPE = "INFO";
	public static final String VERBOSE_TYPE = "MESSAGE";
	public static final String WARN_TYPE	= "WARNING";
	public static final String ERROR_TYPE	= "ERROR";
	public static Context context; 
	
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
			
		// Only this first log is gated by LOGGING; the later ones are always written.
		if(MagnetExtension.LOGGING){
			Log.d("Magnet", "ShowWebNews CALLED");
		}
		Log.d("Magnet", "GET INSTANCE");		
		WebNews wn = WebNews.getInstance();
		Log.d("Magnet", "SHOW WEB DIALOG");		
		wn.showWebNewsDialog();
		 		
		return null;
	}

	
}
