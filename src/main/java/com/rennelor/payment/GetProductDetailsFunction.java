/*
 * Exposes a function to the AIR runtime that turns an array of SKU strings into a Java list, asks
 * the Billing singleton for their product details and logs the result; the caller always gets null
 * back.
 */
package com.rennelor.payment;

import android.util.Log;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.android.payment.utils.SkuDetails;

import java.util.ArrayList;

public class GetProductDetailsFunction implements FREFunction
{
	private static String TAG = "GetSkuDetailsFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try
		{
			// args[0] must be an array of strings; anything else throws, is caught below and also
			// yields null.
			FREArray skuKeysAS3 = (FREArray)args[0];

			ArrayList<String> itemList = new ArrayList<>();
			Log.e(TAG, "Creating List Array");
			for (int idxItem = 0; idxItem < skuKeysAS3.getLength(); idxItem++)
			{
				FREObject objKey = skuKeysAS3.getObjectAt(idxItem);
				Log.e(TAG, "SKU KEY : ." + objKey.getAsString());
				itemList.add(objKey.getAsString());
			}
			Log.e(TAG, "Creating Result Object");
			SkuDetails skuDetails = Billing.getInstance().getProductDetails(itemList);
			Log.e(TAG, "SKU Details: " + skuDetails);

			return null;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return null;
	}
}
