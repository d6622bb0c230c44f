// Stand-in for the old AdMob SDK (an ad service that no served package has): it fills every request
// for a non-empty unit id and fails the others with INVALID_REQUEST.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		INVALID_REQUEST
	}

	static boolean fills(String unitId) {
		return unitId != null && !unitId.isEmpty();
	}
}
