// Stand-in for Google Play services' availability check: every served play-services-base has
// dropped ConnectionResult.DATE_INVALID, so a small replacement that reads the device's packages.
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
	public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
	public static final int SERVICE_DISABLED = 3;
	public static final int SERVICE_INVALID = 9;
	public static final int DATE_INVALID = 12;
}
