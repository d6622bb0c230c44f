/*
 * Exposes only deleteLocalNotificationById to ActionScript, in a map rebuilt on each call; dispose
 * has nothing to release.
 */
package com.midedor.nativeExtensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class LocalNotificationContext extends FREContext
{
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("deleteLocalNotificationById", new DeleteLocalNotificationByIdFunction());
		return functionMap;
	}

	@Override
	public void dispose() {}
}
