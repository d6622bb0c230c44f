// Stand-in for Google Play services' availability check: every served play-services-base has
// dropped ConnectionResult.DATE_INVALID, so a small replacement that reads the device's packages.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class GooglePlayServicesUtil {
	static final String PACKAGE = "com.google.android.gms";

	public static int isGooglePlayServicesAvailable(Context context) {
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo services = packageManager.getPackageInfo(PACKAGE, 0);
			Bundle metaData = packageManager.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			int required = metaData == null ? 0 : metaData.getInt(PACKAGE + ".version");
			if (!services.applicationInfo.enabled) {
				return ConnectionResult.SERVICE_DISABLED;
			}
			// Signature and date are never checked, so SERVICE_INVALID and DATE_INVALID never come
			// back, unlike Play services.
			return services.versionCode < required ? ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
					: ConnectionResult.SUCCESS;
		} catch (PackageManager.NameNotFoundException e) {
			return ConnectionResult.SERVICE_MISSING;
		}
	}
}
