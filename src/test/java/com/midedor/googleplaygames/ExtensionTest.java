/*
 * Checks that airGooglePlayStatus reports SERVICE_MISSING until a package named
 * com.google.android.gms is installed in the shadow package manager, and SUCCESS after that.
 */
package com.midedor.googleplaygames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.example.anehost.AirHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {

	@Test
	public void theStatusFollowsTheInstalledServices() throws Exception {
		AirHost host = new AirHost(new Extension());
		assertEquals("SERVICE_MISSING", host.call("airGooglePlayStatus").getAsString());

		PackageInfo services = new PackageInfo();
		services.packageName = "com.google.android.gms";
		services.versionCode = 4030500;
		shadowOf(host.activity.getPackageManager()).installPackage(services);
		assertEquals("SUCCESS", host.call("airGooglePlayStatus").getAsString());
	}
}
