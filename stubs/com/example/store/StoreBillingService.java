// Stand-in for the store's in-app billing service (a billing service, not rebuilt): it knows only
// the products that a test's or the example's own call adds.
package com.example.store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StoreBillingService {
	private static final Map<String, String[]> products = new LinkedHashMap<String, String[]>();

	public static synchronized void addProduct(String sku, String title, String price) {
		products.put(sku, new String[] {sku, title, price});
	}

	/** Sku, title and price of each requested product that the store knows. */
	public static synchronized List<String[]> getSkuDetails(List<String> skus) {
		List<String[]> details = new ArrayList<String[]>();
		for (String sku : skus) {
			if (products.containsKey(sku)) {
				details.add(products.get(sku));
			}
		}
		return details;
	}
}
