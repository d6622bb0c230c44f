/*
 * Seeds two products and expects getProductDetails for gold and an unknown sku to log gold's
 * details alone, as the last GetSkuDetailsFunction entry.
 */
package com.rennelor.payment;

import static org.junit.Assert.assertEquals;

import com.example.anehost.AirHost;
import com.example.store.StoreBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentExtensionTest {

	@Test
	public void getProductDetailsGivesTheKnownProductsOfThoseAsked() throws Exception {
		StoreBillingService.addProduct("gold", "Gold coins", "0.99");
		StoreBillingService.addProduct("gems", "Gems", "1.99");
		new AirHost(new PaymentExtension()).call("getProductDetails [gold,unknown]");

		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GetSkuDetailsFunction");
		assertEquals("SKU Details: [sku=gold, title=Gold coins, price=0.99]", logs.get(logs.size() - 1).msg);
	}
}
