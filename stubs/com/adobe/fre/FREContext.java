// Stand-in for the AIR runtime's Java API (com.adobe.fre), a host program that can't be had here.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * An extension's context. The host part hands over its Activity and takes the status events that
 * the context sends.
 */
public abstract class FREContext {
	private Activity activity;
	private BiConsumer<String, String> statusEvents;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	/** What the runtime does when it creates a context: the host's Activity and event sink. */
	public void attachHost(Activity activity, BiConsumer<String, String> statusEvents) {
		this.activity = activity;
		this.statusEvents = statusEvents;
	}

	public Activity getActivity() {
		return activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		if (statusEvents == null) {
			throw new IllegalStateException("context has no host");
		}
		// The sink runs at once on the calling thread; AIR delivers status events to ActionScript
		// asynchronously.
		statusEvents.accept(code, level);
	}
}
