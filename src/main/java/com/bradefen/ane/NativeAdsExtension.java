/*
 * The extension entry point: each createContext call returns a new NativeAdsContext whatever the
 * context type, and initialize and dispose do nothing.
 */
package com.bradefen.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class NativeAdsExtension implements FREExtension {

	@Override
	public void initialize() {}

	@Override
	public FREContext createContext(String contextType) {
		return new NativeAdsContext();
	}

	@Override
	public void dispose() {}
}
