// Stand-in for the AIR runtime's Java API (com.adobe.fre), a host program that can't be had here.
package com.adobe.fre;

import java.util.Arrays;

/** An ActionScript Array of values. */
public class FREArray extends FREObject {
	private final FREObject[] elements;

	private FREArray(FREObject[] elements) {
		super(Arrays.asList(elements));
		this.elements = elements;
	}

	/**
	 * The AIR FREArray.newArray takes a length, not the elements.
	 */
	public static FREArray newArray(FREObject... elements) {
		return new FREArray(elements.clone());
	}

	public long getLength() throws FREInvalidObjectException, FREWrongThreadException {
		return elements.length;
	}

	public FREObject getObjectAt(long index) throws FREInvalidObjectException, FREWrongThreadException {
		return elements[(int) index];
	}
}
