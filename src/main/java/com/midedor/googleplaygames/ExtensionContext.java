/*
 * Offers airGooglePlayStatus to ActionScript. logEvent only writes the event name to the debug log
 * under the GooglePlay tag, and dispose releases nothing.
 */
package com.midedor.googleplaygames;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.midedor.googleplaygames.functions.AirGooglePlayStatus;

import java.util.HashMap;
import java.util.Map;

public class ExtensionContext extends FREContext
{
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("airGooglePlayStatus", new AirGooglePlayStatus());
		return functionMap;
	}

	@Override
	public void dispose() {}

	public void logEvent(String eventName)
	{
		Log.d("GooglePlay", "event: " + eventName);
	}
}
