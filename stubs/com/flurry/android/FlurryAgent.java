// Stand-in for the old Flurry ads SDK (an ad service, not served): it keeps the sessions and the
// targeting it is given, and answers ad requests itself.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FlurryAgent {
	/** One entry a started session, and what the sessions were last given. */
	public static final List<Context> sessions = new ArrayList<Context>();
	public static boolean logEnabled;
	public static int age;
	public static byte gender;

	public static int getAgentVersion() {
		return 1;
	}

	public static void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	public static void onStartSession(Context context, String apiKey) {
		// Only the context is recorded and the API key is ignored; unlike Flurry, nothing is sent
		// to its servers.
		sessions.add(context);
	}

	public static void onEndSession(Context context) {
		sessions.remove(context);
	}

	public static void setAge(int value) {
		age = value;
	}

	public static void setGender(byte value) {
		gender = value;
	}
}
