/*
 * Collects the store's product details as sku, title and price triples in the order they are
 * added, and renders them all as one string.
 */
package com.android.payment.utils;

import java.util.ArrayList;
import java.util.List;

/** The details that the store gave for the requested products. */
public class SkuDetails {
	/**
	 * Each entry is a three-element array holding sku, title and price at indexes 0 to 2, and
	 * toString reads them in that order.
	 */
	private final List<String[]> products = new ArrayList<String[]>();

	public void add(String sku, String title, String price) {
		products.add(new String[] {sku, title, price});
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (String[] product : products) {
			sb.append("[sku=").append(product[0]).append(", title=").append(product[1])
					.append(", price=").append(product[2]).append("]");
		}
		return sb.toString();
	}
}
