/*
 * A single, eagerly created Billing that turns the store's product rows into SkuDetails.
 */
package com.rennelor.payment;

import com.android.payment.utils.SkuDetails;
import com.example.store.StoreBillingService;

import java.util.ArrayList;

public class Billing
{
	private static final Billing instance = new Billing();

	public static Billing getInstance()
	{
		return instance;
	}

	/** Asks the store for the products with these skus. */
	public SkuDetails getProductDetails(ArrayList<String> skus)
	{
		SkuDetails details = new SkuDetails();
		for (String[] product : StoreBillingService.getSkuDetails(skus))
		{
			// Each store row is read as sku, title and price at indexes 0 to 2, the order
			// SkuDetails keeps.
			details.add(product[0], product[1], product[2]);
		}
		return details;
	}
}
