/*
 * Exposes only getProductDetails to ActionScript, in a map built on each call; dispose has nothing
 * to release.
 */
package com.rennelor.payment;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class PaymentExtensionContext extends FREContext
{
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("getProductDetails", new GetProductDetailsFunction());
		return functionMap;
	}

	@Override
	public void dispose() {}
}
