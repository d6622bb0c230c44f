// Stand-in for the AIR runtime's Java API (com.adobe.fre), a host program that can't be had here.
package com.adobe.fre;

/** An ActionScript value: int, Number, Boolean or String. */
public class FREObject {
	/**
	 * Unlike the AIR FREObject, this stub holds only plain values: it has no newObject by
	 * ActionScript class name, and no getProperty, setProperty or callMethod.
	 */
	final Object value;

	FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(int value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(double value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	private <T> T as(Class<T> type) throws FRETypeMismatchException {
		if (!type.isInstance(value)) {
			throw new FRETypeMismatchException(value + " is not a " + type.getSimpleName());
		}
		return type.cast(value);
	}

	public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(Integer.class);
	}

	public double getAsDouble() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(Number.class).doubleValue();
	}

	public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(String.class);
	}

	public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(Boolean.class);
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
