/*
 * Called from the extension bridge, it returns null to the caller. It calls the listener's
 * onReceive directly with a null intent rather than through a registered broadcast, so onReceive
 * runs once, on the calling thread.
 */
package com.miberix.deviceinfo.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Creates a device lock state listener, hands it the extension context and
 * runs it once with the application context.
 */
public class RegisterForUnlock implements FREFunction {
    /**
     * The debug TAG.
     */
    private static String TAG = "[DeviceInfo]";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        Log.d(TAG, "RegisterForUnlock locked was called");

        DeviceLockStateListner ds = new DeviceLockStateListner();

        ds.init(context);

        ds.onReceive(context.getActivity().getApplicationContext(), null);

        return null;
    }
}
