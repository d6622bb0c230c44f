/*
 * Logs a purchase from four AIR arguments, in order: amount, product id, currency and content
 * type. The amount goes to the logger as the event's value, and the other three go into a
 * parameter bundle under the purchase event name. Any failure is logged as an event named by the
 * exception message.
 */
package com.midedor.ane.AirFacebook.functions;

import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.midedor.ane.AirFacebook.AirFacebookExtension;

public class LogFBPaymentEvent extends BaseFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try 
		{
			super.call(context, args);
			
			double purchaseAmount = this.getDoubleFromFREObject(args[0]);
			
			String productId = this.getStringFromFREObject(args[1]);
			String currency = this.getStringFromFREObject(args[2]);
			String contentType = this.getStringFromFREObject(args[3]);
			
			Bundle parameters = AirFacebookExtension.context.createBundle();
			parameters.putString("fb_currency", currency);
			parameters.putString("fb_content_id", productId);
			parameters.putString("fb_content_type" , contentType);
			AirFacebookExtension.context.logger().logEvent("fb_mobile_purchase", purchaseAmount, parameters);	
			
		} 
		catch (Exception e) 
		{
			AirFacebookExtension.context.logger().logEvent(e.getMessage());
		}
		
		return null;
	}
}
