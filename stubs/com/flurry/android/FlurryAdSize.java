// Stand-in for the old Flurry ads SDK (an ad service, not served): it keeps the sessions and the
// targeting it is given, and answers ad requests itself.
package com.flurry.android;

public enum FlurryAdSize {
	BANNER_BOTTOM
}
