/*
 * Exposes initMagnet and showWebNews to ActionScript, in a map built fresh on each call; dispose
 * has nothing to release.
 */
package com.miberix.magnet;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.miberix.magnet.functions.InitMagnet;
import com.miberix.magnet.functions.ShowWebNews;

import java.util.HashMap;
import java.util.Map;

public class MagnetContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("initMagnet", new InitMagnet());
		functionMap.put("showWebNews", new ShowWebNews());
		return functionMap;
	}

	@Override
	public void dispose() {}
}
