// Stand-in for the AIR runtime's Java API (com.adobe.fre), a host program that can't be had here.
package com.adobe.fre;

/** The class that the runtime instantiates first: it gives the extension's context. */
public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
