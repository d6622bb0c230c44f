/*
 * Gives ActionScript logFBEvent and logFBPaymentEvent, plus helpers that code holding this context
 * can call: app activation, an empty Bundle for event parameters, and one AppEventsLogger per
 * context.
 */
package com.midedor.ane.AirFacebook;

import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.facebook.appevents.AppEventsLogger;
import com.midedor.ane.AirFacebook.functions.LogFBEvent;
import com.midedor.ane.AirFacebook.functions.LogFBPaymentEvent;

import java.util.HashMap;
import java.util.Map;

public class AirFacebookExtensionContext extends FREContext
{
	private AppEventsLogger logger;

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("logFBEvent", new LogFBEvent());
		functionMap.put("logFBPaymentEvent", new LogFBPaymentEvent());
		return functionMap;
	}

	@Override
	public void dispose() {}

	public void LogActivateApp()
	{
		AppEventsLogger.activateApp(getActivity());
	}

	public Bundle createBundle()
	{
		return new Bundle();
	}

	public AppEventsLogger logger()
	{
		// Created from the current activity on first use and reused afterward, so a later change
		// of activity is not picked up.
		if (logger == null)
		{
			logger = AppEventsLogger.newLogger(getActivity());
		}
		return logger;
	}
}
