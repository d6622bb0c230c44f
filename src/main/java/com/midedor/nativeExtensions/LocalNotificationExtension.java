/*
 * Returns a new LocalNotificationContext for every context type; initialize and dispose do
 * nothing.
 */
package com.midedor.nativeExtensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class LocalNotificationExtension implements FREExtension
{
	@Override
	public FREContext createContext(String contextType)
	{
		return new LocalNotificationContext();
	}

	@Override
	public void initialize() {}

	@Override
	public void dispose() {}
}
