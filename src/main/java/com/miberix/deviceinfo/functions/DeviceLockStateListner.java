/*
 * init keeps the extension context and registers this receiver on the application context for
 * screen-off and user-present broadcasts. Each broadcast reads the keyguard state and sends it to
 * ActionScript as a status event.
 */
package com.miberix.deviceinfo.functions;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.adobe.fre.FREContext;

/**
 * Sends the device's lock state to the extension context now and on each
 * later screen-off or user-present broadcast.
 */
public class DeviceLockStateListner extends BroadcastReceiver {

	private static String TAG = "[DeviceInfo]";

	private FREContext context;

	public void init(FREContext context) {
		// Set before registering, because onReceive uses this context for every broadcast.
		this.context = context;

		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		// Registering on the application context rather than the activity lets the receiver
		// outlive the activity.
		context.getActivity().getApplicationContext().registerReceiver(this, filter);
	}

	@Override
	public void onReceive(Context appContext, Intent intent) {
		KeyguardManager keyguard = (KeyguardManager) appContext.getSystemService(Context.KEYGUARD_SERVICE);
		// The state comes from the keyguard when the broadcast arrives, not from which action
		// arrived.
		String state = keyguard.isKeyguardLocked() ? "locked" : "unlocked";

		Log.d(TAG, "device is " + state);
		// The state string goes as the event code and lockState as the level, so listeners read
		// the state from the code.
		context.dispatchStatusEventAsync(state, "lockState");
	}
}
