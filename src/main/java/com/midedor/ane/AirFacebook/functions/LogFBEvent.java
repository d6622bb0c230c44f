/*
 * Forwards an event from the AIR runtime to the extension's shared context. The first argument
 * selects one of the known event names, and the second is attached under "fb_content_type" before
 * the event goes to the context's logger. The activated-app name uses a separate call, unknown
 * names are only written to the debug log, and any exception is itself logged as an event.
 */
package com.midedor.ane.AirFacebook.functions;

import android.os.Bundle;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.midedor.ane.AirFacebook.AirFacebookExtension;

public class LogFBEvent extends BaseFunction {
	
	
	
	public String eventFBAppActivated = "FBAppEventNameActivatedApp";
	public String eventFBGraphStories = "FBAppEventNameGraphStory";
	public String eventFBShare= "FBAppEventNameShare";
	public String eventPromotion= "FBAppEventNamePromotion";

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		String eventName;
		
		try
		{
			// The name is read before super.call, so a failure here means super.call never runs
			// for this invocation.
			eventName = this.getStringFromFREObject(args[0]); 
			super.call(context, args);
			
			// This argument is read for every event, including the activated-app one that ignores
			// it, so a call without a second argument throws and ends in the catch block.
			String paramValue = this.getStringFromFREObject(args[1]);
			
			if (eventName.equals(eventFBAppActivated)){
				AirFacebookExtension.context.LogActivateApp();
			} else if (eventName.equals(eventFBGraphStories)){
				
				Bundle parameters = AirFacebookExtension.context.createBundle();
				parameters.putString("fb_content_type", paramValue);
				
				AirFacebookExtension.context.logger().logEvent(eventName, parameters);	
				
				
			} else if (eventName.equals(eventFBShare)){
				
				Bundle parameters = AirFacebookExtension.context.createBundle();
				parameters.putString("fb_content_type", paramValue);
				
				AirFacebookExtension.context.logger().logEvent(eventName, parameters);	
				
				
			} else if (eventName.equals(eventPromotion)){
				
				Bundle parameters = AirFacebookExtension.context.createBundle();
				parameters.putString("fb_content_type", paramValue);
				
				AirFacebookExtension.context.logger().logEvent(eventName, parameters);	
				
				
			} else {
				Log.d("FBlog", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~CASE NOT ACCOUNTED YET"+ eventName);
			}
			
			
		} catch (Exception e)
		{
			Log.d("FBlog", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~exception:"+ e);
			AirFacebookExtension.context.logger().logEvent(e.getMessage());
		}
		return null;
	}
}
