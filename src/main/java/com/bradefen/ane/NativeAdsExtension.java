package com.bradefen.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class NativeAdsExtension implements FREExtension {

	@Override
	public void initialize() {}

	@Override
	public FREContext createContext(String arg0) {
		return new NativeAdsContext();
	}

	@Override
	public void dispose() {}
}
