/*
 * Drives DeviceInfoExtension through AirHost. registerForUnlock is expected to send the current
 * keyguard state at once and again after a screen-off broadcast. userStore is expected to return
 * the currency code of the default locale.
 */
package com.miberix.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.example.anehost.AirHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoExtensionTest {

	@Test
	public void registerForUnlockSendsTheStateNowAndOnEachChange() throws Exception {
		AirHost host = new AirHost(new DeviceInfoExtension());
		host.call("registerForUnlock");

		KeyguardManager keyguard = (KeyguardManager) host.activity.getSystemService(Context.KEYGUARD_SERVICE);
		shadowOf(keyguard).setKeyguardLocked(true);
		host.activity.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Broadcasts are delivered through the main looper, so idling it reaches the receiver
		// before events is read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Arrays.asList("unlocked", "locked"), host.events);
	}

	@Test
	public void userStoreGivesTheDefaultLocalesCurrency() throws Exception {
		Locale before = Locale.getDefault();
		// The default locale is JVM-wide, so finally restores it for later tests.
		Locale.setDefault(Locale.JAPAN);
		try {
			AirHost host = new AirHost(new DeviceInfoExtension());
			assertEquals("JPY", host.call("userStore").getAsString());
		} finally {
			Locale.setDefault(before);
		}
	}
}
