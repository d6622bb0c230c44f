/*
 * Returns a new DeviceInfoContext for any context type. LOGGING is a public static flag that
 * starts true and any code may change it.
 */
package com.miberix.deviceinfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class DeviceInfoExtension implements FREExtension {

	public static boolean LOGGING = true;

	@Override
	public FREContext createContext(String contextType) {
		return new DeviceInfoContext();
	}

	@Override
	public void initialize() {}

	@Override
	public void dispose() {}
}
