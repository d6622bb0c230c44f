/*
 * Entry point the runtime uses for the Magnet extension: createContext supplies a MagnetContext
 * for any contextType, while initialize and dispose do nothing. LOGGING is read by the function
 * classes to gate their debug logs.
 */
package com.miberix.magnet;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MagnetExtension implements FREExtension 
{
	public static final Boolean	LOGGING = true;
	public static final String DEBUG_TYPE = "DEBUG";
	public static final String INFO_TYPE = "INFO";
	public static final String VERBOSE_TYPE = "MESSAGE";
	public static final String WARN_TYPE	= "WARNING";
	public static final String ERROR_TYPE	= "ERROR";
	public static final String TAG = "Magnet";

	
	@Override
	public FREContext createContext(String contextType) 
	{
		Log.d(TAG, new MagnetContext().toString());
		return new MagnetContext();
	}

	
	@Override
	public void initialize() {}
	
	
	@Override
	public void dispose() {}



}
