/*
 * Returns a new PaymentExtensionContext for any context type; initialize and dispose do nothing.
 */
package com.rennelor.payment;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class PaymentExtension implements FREExtension
{
	@Override
	public FREContext createContext(String contextType)
	{
		return new PaymentExtensionContext();
	}

	@Override
	public void initialize() {}

	@Override
	public void dispose() {}
}
