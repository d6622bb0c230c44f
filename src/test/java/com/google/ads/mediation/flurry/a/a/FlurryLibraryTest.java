/*
 * Exercises the mediation adapter's library layer. It reads the static fields of FlurryAgent and
 * FlurryAds to see sessions, targeting and keywords. Every listener callback is written into heard
 * as text, so the asserts can compare which callbacks arrived, for whom and in what order. The
 * last two tests check the mapping of an AdSize to a name under two screen configurations, and
 * which log messages pass.
 */
package com.google.ads.mediation.flurry.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.location.Location;

import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdSize;
import com.google.ads.mediation.flurry.a.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlurryLibraryTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<String> heard = new ArrayList<String>();

	/** The caller's listener: writes down what reaches it. */
	private e listener(final String name) {
		// Each callback adds "name verb adSpace" to heard. The failure form also appends the
		// error's text, so a failure on banner with NO_FILL gives "caller failed banner NO_FILL".
		return new e() {
			public void a(String adSpace) { heard.add(name + " clicked " + adSpace); }
			public void a(String adSpace, d error) { heard.add(name + " failed " + adSpace + " " + error); }
			public void b(String adSpace) { heard.add(name + " received " + adSpace); }
			public void c(String adSpace) { heard.add(name + " left " + adSpace); }
			public void d(String adSpace) { heard.add(name + " opened " + adSpace); }
			public void e(String adSpace) { heard.add(name + " closed " + adSpace); }
		};
	}

	@Test
	public void projectsOfAContextShareOneSessionUntilTheLastStops() throws Exception {
		i first = new i(context, "key-1", false);
		i second = new i(context, "key-1", false);
		a.a().a(first);
		a.a().a(second);
		assertEquals(1, FlurryAgent.sessions.size());
		try {
			// A project with a different key is expected to throw f while the first session runs.
			// It is never passed to b, so the count can reach 0 without it.
			a.a().a(new i(context, "key-2", false));
			fail("another api key joined the running session");
		} catch (f expected) {
		}

		a.a().b(first);
		assertEquals(1, FlurryAgent.sessions.size());
		a.a().b(second);
		assertEquals(0, FlurryAgent.sessions.size());
	}

	@Test
	public void anAdSpaceTakesOneListenerAndOnlyItHearsItsCallbacks() throws Exception {
		e banner = listener("first");
		a.a().a("banner", banner);
		try {
			a.a().a("banner", listener("second"));
			fail("a second listener was registered");
		} catch (g expected) {
		}
		l space = new l(context, new j("banner", null, null, null, null, false), null);
		l unheard = new l(context, new j("other", null, null, null, null, false), null);
		a.a().c(space);
		// The space named other has no listener, and the expected list holds nothing for it.
		a.a().c(unheard);
		a.a().d(space);
		a.a().b("banner", banner);
		// Only two lines are expected, both from the call to d made before b, so the call after b
		// must add none.
		a.a().d(space);

		assertEquals(Arrays.asList("first opened banner", "first closed banner"), heard);
	}

	@Test
	public void startingAnAdSpaceAppliesItsTargetingThenFetches() throws Exception {
		Location location = new Location("test");
		location.setLatitude(1.5);
		location.setLongitude(2.5);
		// The LinkedHashSet keeps cars before games, so the joined keywords come out as "cars
		// games ", each followed by a space.
		l space = new l(context, new j("banner", 30, k.MALE, location,
				new LinkedHashSet<String>(Arrays.asList("cars", "games")), true), null);
		i project = new i(context, "key", false);
		e listener = listener("caller");
		a.a().a("banner", listener);
		a.a().a(project);
		a.a().a(space);
		a.a().b(project);
		a.a().a(space);
		a.a().b("banner", listener);

		// The asserts expect age 30 as given and k.MALE recorded as gender 1.
		assertEquals(30, FlurryAgent.age);
		assertEquals(1, FlurryAgent.gender);
		// 1.5 is exact as a float, so a delta of 0 can match.
		assertEquals(1.5f, FlurryAds.latitude, 0);
		assertEquals(Collections.singletonMap("UserPreference", "cars games "), FlurryAds.keywords);
		assertTrue(FlurryAds.testAds);
		// heard is expected to hold one received line and then one failed line with NO_FILL, in
		// that order.
		assertEquals(Arrays.asList("caller received banner", "caller failed banner NO_FILL"), heard);
	}

	@Test
	public void fullWidthAndAutoHeightSizesTakeTheBannerWhereItFits() {
		AdSize size = new AdSize(AdSize.FULL_WIDTH, AdSize.AUTO_HEIGHT);
		// Under Robolectric's default screen this size is expected to map to MMA_BANNER_ANDROID;
		// on a screen 300dp wide it is expected to map to null.
		assertEquals("MMA_BANNER_ANDROID", new c_2(context).a(size));

		RuntimeEnvironment.setQualifiers("w300dp-h400dp");
		assertNull(new c_2(context).a(size));
	}

	@Test
	public void logDropsMessagesUnderItsLevel() {
		com.google.ads.mediation.flurry.a.e.a.a("FlurryLog", "debug line");
		com.google.ads.mediation.flurry.a.e.a.b("FlurryLog", "error line");

		// Of the two messages, only the second is expected in the log.
		assertEquals(1, ShadowLog.getLogsForTag("FlurryLog").size());
		assertEquals("error line", ShadowLog.getLogsForTag("FlurryLog").get(0).msg);
	}
}
