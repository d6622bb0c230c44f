package com.example.anehost;

import com.adobe.fre.FREExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the extension named by -Dextension= and runs the calls of -Dcalls=, separated by ';',
 * printing each result, each event and the log.
 */
@RunWith(RobolectricTestRunner.class)
public class AirRuntimeExample {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		String name = System.getProperty("extension");
		AirHost host = new AirHost((FREExtension) Class.forName(name).getDeclaredConstructor().newInstance());
		for (String call : System.getProperty("calls", "").split(";")) {
			if (!call.isBlank()) {
				System.out.println(call.trim() + " -> " + host.call(call));
			}
		}
	}
}
