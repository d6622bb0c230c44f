/*
 * Reports the Google Play services availability for the current activity to the AIR runtime as a
 * status string. It first logs its own call as an event, then maps the result code from
 * GooglePlayServicesUtil to a matching name and returns that string as a new FREObject.
 */
package com.midedor.googleplaygames.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.midedor.googleplaygames.Extension;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class AirGooglePlayStatus implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Extension.context.logEvent("AirGooglePlayIsAvailable");
		
		try
		{
			// This default covers every result code the switch does not list, so any unlisted code
			// is returned as "FAILED".
			String message = "FAILED";
			
			int available = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context.getActivity());
			
			switch (available)
			{
				case ConnectionResult.SUCCESS:
					message = "SUCCESS";
					break;
					
				case ConnectionResult.SERVICE_MISSING:
					Log.e("GooglePlay","SERVICE_MISSING");
					message = "SERVICE_MISSING";
					break;
					
				case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
					message = "SERVICE_VERSION_UPDATE_REQUIRED";
					break;
					
				case ConnectionResult.SERVICE_DISABLED:
					message = "SERVICE_DISABLED";
					break;
					
				case ConnectionResult.SERVICE_INVALID:
					message = "SERVICE_INVALID";
					break;
					
				case ConnectionResult.DATE_INVALID:
					message = "DATE_INVALID";
					break;
			}
			
			Log.e("GooglePlay", "~~~~~~~~~~~~~~~~~~~~~GOOGLE PLAY STATUS is: "+message);
			return FREObject.newObject(message);
				
		}
		catch (FREWrongThreadException e)
		{
			Log.e("[AirGooglePlayIsAvailable]", " Exception: "+e.getMessage());
			e.printStackTrace();
		}
		
		// Reached only after a FREWrongThreadException, and in that case the caller gets null
		// instead of a status string.
		return null;
	}
}
