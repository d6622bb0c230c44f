/*
 * Plays the AIR runtime's role for extension tests under Robolectric. The constructor builds a
 * set-up Activity, initializes the extension and creates its context. It then attaches the
 * Activity and a sink that prints each status event and keeps its code in events. call turns a
 * space-separated command into FREObject arguments through object, looks up the function in the
 * context's map and runs it through runToEnd. runToEnd waits for the new threads and drains the
 * main looper, so posted work and broadcasts are done before the caller asserts.
 */
package com.example.anehost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.HandlerThread;
import android.os.Looper;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The AIR runtime's part, under Robolectric: starts an Activity, creates the extension's context
 * with it and calls its functions by name. Each call runs to its end, with the threads it started (but looper and pool threads).
 */
public class AirHost {
	public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	public final FREContext context;
	public final List<String> events = new ArrayList<String>();

	public AirHost(FREExtension extension) {
		extension.initialize();
		context = extension.createContext("");
		context.attachHost(activity, (code, level) -> {
			System.out.println("event: " + code + " " + level);
			events.add(code);
		});
	}

	/**
	 * A call as "name arg ...": whole numbers are ints, other numbers doubles, [a,b] an array of
	 * strings, 'quoted' and other words strings.
	 */
	public FREObject call(String call) throws Exception {
		String[] words = call.trim().split("\\s+");
		// Words after the first become the arguments, so "userStore" gives an empty array.
		FREObject[] args = new FREObject[words.length - 1];
		for (int i = 1; i < words.length; i++) {
			args[i - 1] = object(words[i]);
		}
		return runToEnd(() -> context.getFunctions().get(words[0]).call(context, args));
	}

	/** Runs the job, waits for the threads that it started, then idles the main looper. */
	public static <T> T runToEnd(Callable<T> job) throws Exception {
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		T result = job.call();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && !servesOthers(thread)) {
				// Each join waits at most ten seconds, so a thread that never ends delays the call
				// but does not hang it.
				thread.join(10000);
			}
		}
		// Idling runs whatever the job or its threads posted to the main looper, such as broadcast
		// deliveries.
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}

	/** A looper's or a pool's thread waits for work from anyone, and is not waited for. */
	private static boolean servesOthers(Thread thread) {
		for (StackTraceElement frame : thread.getStackTrace()) {
			if (frame.getClassName().equals(ThreadPoolExecutor.class.getName() + "$Worker")) {
				return true;
			}
		}
		return thread instanceof HandlerThread;
	}

	static FREObject object(String word) throws Exception {
		// The length check keeps a lone ' from counting as quoted; it falls through and becomes
		// the string "'". For example, '7' gives the string 7, while 7 gives the int 7.
		if (word.length() > 1 && word.startsWith("'") && word.endsWith("'")) {
			return FREObject.newObject(word.substring(1, word.length() - 1));
		}
		if (word.startsWith("[") && word.endsWith("]")) {
			// Items cannot hold spaces, because call has already split on whitespace.
			// [gold,unknown] gives two strings, and [] gives one empty string.
			String[] items = word.substring(1, word.length() - 1).split(",");
			FREObject[] elements = new FREObject[items.length];
			for (int i = 0; i < items.length; i++) {
				elements[i] = FREObject.newObject(items[i]);
			}
			return FREArray.newArray(elements);
		}
		if (word.matches("-?\\d+")) {
			return FREObject.newObject(Integer.parseInt(word));
		}
		// .5 and -1.25 become doubles; 1. has no digit after the point, so it stays a string.
		if (word.matches("-?\\d*\\.\\d+")) {
			return FREObject.newObject(Double.parseDouble(word));
		}
		return FREObject.newObject(word);
	}
}
