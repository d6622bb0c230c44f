/*
 * Sets up the WebNews cross-promotion component for the given app id. It picks the Amazon page on
 * devices whose manufacturer is amazon and the Google Play page otherwise. It then creates the
 * WebNews singleton with the current activity, points it at that page with a one-hour minimum
 * update interval and starts it. Caught errors are logged, and the call returns null.
 */
package com.miberix.magnet.functions;

import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.miberix.magnet.MagnetExtension;
import com.calranor.crosspromotion.WebNews;

public class InitMagnet implements FREFunction {

	public static final String DEBUG_TYPE = "DEBUG";
	public static final String INFO_TYPE = "INFO";
	public static final String VERBOSE_TYPE = "MESSAGE";
	public static final String WARN_TYPE	= "WARNING";
	public static final String ERROR_TYPE	= "ERROR";
	
	public static final String ANDROID_URL = "http://crosspromotion.example/moregames/moregames_android_googleplay_game.html/moregames.html";
	public static final String AMAZON_URL = "http://crosspromotion.example/moregames/moregames_android_amazon_game.html/moregames.html";
	
	/**
	 * 1 * 60 * 60 = 3600 seconds, passed to setMinimumUpdateIntervalSeconds.
	 */
	public static int REFRESH_TIME = 1 * 60 * 60;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			// args[0] must hold the app id as a string; a non-string argument ends in
			// FRETypeMismatchException, caught below.
			String appId = args[0].getAsString();	

			String url = ANDROID_URL;
		
			// The manufacturer match ignores case, so Amazon and AMAZON both select AMAZON_URL.
			if(Build.MANUFACTURER.equalsIgnoreCase("amazon")){
				url = AMAZON_URL;
			}
			

			if(MagnetExtension.LOGGING == true){
				Log.d("Magnet" ,"URL is: " + url);
			}

			Log.d("Magnet" ,"CREATING INSTANCE");
			// createInstance runs before getInstance, so wn is the instance built here with this
			// activity and appId.
			WebNews.createInstance(context.getActivity(),appId);
			Log.d("Magnet" ,"GETTING INSTANCE");
			WebNews wn = WebNews.getInstance();
			Log.d("Magnet" ,"SETTING URL");
			wn.setURL(url);
			Log.d("Magnet" ,"SETTING setMinimumUpdateIntervalSeconds" + REFRESH_TIME);
			wn.setMinimumUpdateIntervalSeconds(REFRESH_TIME);			
			Log.d("Magnet" ,"START COMPONENT");
			
		
			wn.startComponent();


		} 
		catch (FREWrongThreadException e) {
			
			Log.e(ERROR_TYPE, "Error in InitMagnet called -> " + e.getMessage());
		}catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		}
	
		return null;
		
	}


}
