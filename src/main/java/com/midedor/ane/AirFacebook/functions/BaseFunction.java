/*
 * A base for functions. call only logs the class name and the argument count and returns null. The
 * two helpers turn conversion failures into null or NaN, so subclasses need no try blocks.
 */
package com.midedor.ane.AirFacebook.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class BaseFunction implements FREFunction
{
	protected static final String TAG = "FBlog";

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Log.d(TAG, getClass().getSimpleName() + " called with " + args.length + " arguments");
		return null;
	}

	/** The argument's string, or null when it is not one. */
	protected String getStringFromFREObject(FREObject object)
	{
		try
		{
			return object.getAsString();
		}
		catch (Exception e)
		{
			Log.e(TAG, "not a string: " + e);
			return null;
		}
	}

	/** The argument's number, or NaN when it is not one. */
	protected double getDoubleFromFREObject(FREObject object)
	{
		try
		{
			return object.getAsDouble();
		}
		catch (Exception e)
		{
			Log.e(TAG, "not a number: " + e);
			// Callers must test with Double.isNaN, because NaN compares unequal to everything,
			// including itself.
			return Double.NaN;
		}
	}
}
