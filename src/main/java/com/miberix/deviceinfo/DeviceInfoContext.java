/*
 * Maps the ActionScript names registerForUnlock and userStore to new function objects in a map
 * built on each call; dispose releases nothing.
 */
package com.miberix.deviceinfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.miberix.deviceinfo.functions.RegisterForUnlock;
import com.miberix.deviceinfo.functions.UserStore;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("registerForUnlock", new RegisterForUnlock());
		functionMap.put("userStore", new UserStore());
		return functionMap;
	}

	@Override
	public void dispose() {}
}
