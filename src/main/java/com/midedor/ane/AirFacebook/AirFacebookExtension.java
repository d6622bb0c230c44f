/*
 * Keeps the most recently created context in a public static field. Each createContext replaces it
 * and dispose sets it back to null.
 */
package com.midedor.ane.AirFacebook;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AirFacebookExtension implements FREExtension
{
	public static AirFacebookExtensionContext context;

	@Override
	public FREContext createContext(String extId)
	{
		context = new AirFacebookExtensionContext();
		return context;
	}

	@Override
	public void initialize() {}

	@Override
	public void dispose()
	{
		context = null;
	}
}
