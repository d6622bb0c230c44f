/*
 * Keeps the latest ExtensionContext in a public static field. createContext replaces it on every
 * call and dispose sets it to null, so readers must handle null.
 */
package com.midedor.googleplaygames;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class Extension implements FREExtension
{
	public static ExtensionContext context;

	@Override
	public FREContext createContext(String extId)
	{
		context = new ExtensionContext();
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
