/*
 * Command-line driver. It seeds the store's products, creates the named extension through its
 * no-argument constructor and runs each semicolon-separated call through an AirHost, printing the
 * results.
 */
package com.example.anehost;

import com.adobe.fre.FREExtension;
import com.example.store.StoreBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the extension named by -Dextension= and runs the calls of -Dcalls=, separated by ';',
 * printing each result, each event and the log. -Dproducts=sku:title:price,... are the store's.
 */
@RunWith(RobolectricTestRunner.class)
public class AirRuntimeExample {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		for (String product : System.getProperty("products", "").split(",")) {
			if (!product.isBlank()) {
				// Each product is sku:title:price. A title that contains ':' shifts the fields,
				// and fewer than three fields throws.
				String[] fields = product.split(":");
				StoreBillingService.addProduct(fields[0], fields[1], fields[2]);
			}
		}
		String name = System.getProperty("extension");
		// Without -Dextension, name is null and Class.forName throws.
		AirHost host = new AirHost((FREExtension) Class.forName(name).getDeclaredConstructor().newInstance());
		for (String call : System.getProperty("calls", "").split(";")) {
			if (!call.isBlank()) {
				System.out.println(call.trim() + " -> " + host.call(call));
			}
		}
	}
}
