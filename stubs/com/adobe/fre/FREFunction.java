// Stand-in for the AIR runtime's Java API (com.adobe.fre), a host program that can't be had here.
package com.adobe.fre;

/** A function that the ActionScript side calls by the name its context registers. */
public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
