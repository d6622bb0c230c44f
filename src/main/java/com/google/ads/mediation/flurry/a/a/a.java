/*
 * Keeps one process-wide registry that drives the static FlurryAgent and FlurryAds calls. Project
 * sessions are counted per Context. The first start for a Context opens the agent session and
 * records its API key. Later starts with the same key only join that Context's list, and the last
 * stop ends the session. Ad-space entries sit in a separate map keyed by ad space name, which the
 * single FlurryAdListener in c reads to route SDK events. The key map and the project lists share
 * the lock on d, while e has its own lock.
 */
package com.google.ads.mediation.flurry.a.a;

import android.content.Context;
import android.location.Location;
import android.view.ViewGroup;

import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class a {
    static final String TAG = a.class.getSimpleName();
    private static final a b = new a();
    // project api key per context
    private final Map c;
    // projects sharing the FlurryAgent session of each context
    private final Map d;
    // notification listener per ad space
    private final Map e;
    /**
     * Created once and handed to FlurryAds only while e holds at least one entry; it reads e on
     * every callback, so entries added later are still reached.
     */
    private final FlurryAdListener f = new c(this);

    private a() {
        this.c = new HashMap();
        this.d = new HashMap();
        this.e = new HashMap();
    }

    public static a a() {
        return b;
    }

    private void a(Context context) {
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "stop low level FlurryAgent session");

        FlurryAgent.onEndSession(context);
        FlurryAgent.setLogEnabled(false);
    }

    /**
     * Always requests the BANNER_BOTTOM size, whatever the ad space.
     */
    private void a(Context context, String adSpace, ViewGroup viewGroup) {
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "start low level FlurryAgent ad loading");

        FlurryAds.fetchAd(context, adSpace, viewGroup, FlurryAdSize.BANNER_BOTTOM);
    }

    private void a(Context context, String projectKey, boolean debug) {
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "start low level FlurryAgent session");
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "FlurryAgent SDK version: " + FlurryAgent.getAgentVersion());

        FlurryAgent.setLogEnabled(debug);
        FlurryAgent.onStartSession(context, projectKey);
        FlurryAds.initializeAds(context);
    }

    private void a(j targeting) {
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "configure low level FlurryAgent session");

        if (targeting != null) {
            // A null age is sent as 0.
            FlurryAgent.setAge(targeting.c() != null ? targeting.c().intValue() : 0);

            // Stays -1 when no gender is given or it matches neither compared constant; 0 and 1
            // mark the two matched cases.
            byte gender = -1;

            if (targeting.d() != null) {
                if (k.FEMALE == targeting.d()) {
                    gender = 0;
                } else if (k.MALE == targeting.d()) {
                    gender = 1;
                }
            }

            FlurryAgent.setGender(gender);

            Location location = targeting.e();
            if (location != null) {
                FlurryAds.setLocation((float) location.getLatitude(), (float) location.getLongitude());
            }

            // The map is passed even when empty, so a call with no keywords still sends an empty
            // keyword map.
            Map keywords = new HashMap();

            if ((targeting.f() != null) && (targeting.f().size() != 0)) {
                StringBuilder userPreferenceSB = new StringBuilder();

                // Each keyword is followed by one space, so a set of "golf" and "tennis" becomes
                // "golf tennis " with a trailing space, in the set's iteration order.
                for (String keyword : (Set<String>) targeting.f()) {
                    userPreferenceSB.append(keyword).append(" ");
                }

                keywords.put("UserPreference", userPreferenceSB.toString());
            }

            FlurryAds.setTargetingKeywords(keywords);
            FlurryAds.enableTestAds(targeting.g());
        }
    }

    private void b(Context context, String adSpace, ViewGroup viewGroup) {
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "stop low level FlurryAgent ad loading: NOT implemented by FlurryAgent SDK");
    }

    private void c() {
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "set low level FlurryAgent listener");

        FlurryAds.setAdListener(this.f);
    }

    private void c(Context context, String adSpace, ViewGroup viewGroup) {
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "display low level FlurryAgent ad");

        FlurryAds.displayAd(context, adSpace, viewGroup);
    }

    private void d() {
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "unset low level FlurryAgent listener, set it to null");

        FlurryAds.setAdListener(null);
    }

    private void d(Context context, String adSpace, ViewGroup viewGroup) {
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "hide low level FlurryAgent ad");

        FlurryAds.removeAd(context, adSpace, viewGroup);
    }

    public e a(String adSpace) {
        // Called from c's callbacks, so the read takes the same lock as registration and removal.
        synchronized (this.e) {
            return (e) this.e.get(adSpace);
        }
    }

    public void a(i project) throws f {
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "start ad project session");

        // c is only read and written under this lock too, which keeps the key map and the project
        // lists consistent with each other.
        synchronized (this.d) {
            List projects = (List) this.d.get(project.a());

            if (projects != null) {
                com.google.ads.mediation.flurry.a.e.a.a(TAG, "FlurryAgent session already exists for given context");

                // Only one API key is accepted per Context, so a second key is refused with f
                // instead of replacing the running session.
                if (!project.b().equals(this.c.get(project.a()))) {
                    com.google.ads.mediation.flurry.a.e.a.b(TAG, "FlurryAgent session already exists for given context but with different project api key, this case is not supported by FlurryAgentSDK");

                    throw new f("ad session for context " + project.a() + " is already running with different project api key");
                }

                com.google.ads.mediation.flurry.a.e.a.a(TAG, "reuse existing FlurryAgent session");

                // Duplicates are allowed: starting the same project twice adds it twice, and two
                // calls to b(i) are then needed before the session ends.
                projects.add(project);
            } else {
                com.google.ads.mediation.flurry.a.e.a.a(TAG, "create new FlurryAgent session ");

                projects = new ArrayList();
                projects.add(project);

                // Both maps are filled under the lock before the agent call, so a concurrent start
                // for the same Context finds the session as existing.
                this.d.put(project.a(), projects);
                this.c.put(project.a(), project.b());

                a(project.a(), project.b(), project.c());
            }
        }
    }

    public void a(l adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "start ad space session");

        a(adSpace.b());
        // By the helper's parameter types, adSpace.a() is the Context, adSpace.b().a() the ad
        // space name and adSpace.c() the ViewGroup; b, c and d below take the same three values.
        a(adSpace.a(), adSpace.b().a(), adSpace.c());
    }

    public void a(String adSpaceName, e listener) throws g {
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "register ad space notification listener");

        synchronized (this.e) {
            // containsKey is used, so a name stays taken even if it was registered with a null
            // value; the earlier entry must be removed first.
            if (this.e.containsKey(adSpaceName)) {
                com.google.ads.mediation.flurry.a.e.a.b(TAG, "FlurryAgent session already has listener for for given ad space, this case is not supported by FlurryAgentSDK");

                throw new g("ad listener for adSpace " + adSpaceName + " is already registered");
            }

            this.e.put(adSpaceName, listener);

            // The SDK listener is installed only when the map goes from zero to one entry; later
            // registrations reuse it.
            if (1 == this.e.size()) {
                c();
            }
        }
    }

    public void b(i project) {
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "stop ad project session");

        synchronized (this.d) {
            List projects = (List) this.d.get(project.a());

            if (projects != null) {
                // remove uses equals and drops one occurrence; a project never started for this
                // Context leaves the list unchanged and the session running.
                boolean removed = projects.remove(project);

                // the last project of a context ends its FlurryAgent session
                if ((removed) && (projects.size() == 0)) {
                    a(project.a());
                    // The key is dropped along with the list, so a later start may use a different
                    // key for this Context.
                    this.c.remove(project.a());
                    this.d.remove(project.a());
                }
            }
        }
    }

    public void b(l adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "stop ad space session");

        b(adSpace.a(), adSpace.b().a(), adSpace.c());
    }

    public void b(String adSpaceName, e listener) {
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "unregister ad space notification listener");

        synchronized (this.e) {
            // Reference comparison: only the exact object that was registered can unregister it,
            // and any other value for the name leaves the entry in place.
            if (listener == this.e.get(adSpaceName)) {
                Object removedListener = this.e.remove(adSpaceName);

                // The SDK listener is cleared only when the map becomes empty, mirroring the
                // install in a(String, e).
                if ((removedListener != null) && (this.e.size() == 0))
                    d();
            }
        }
    }

    public void c(l adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "show ad space session");

        c(adSpace.a(), adSpace.b().a(), adSpace.c());
    }

    public void d(l adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(TAG, "hide ad space session");

        d(adSpace.a(), adSpace.b().a(), adSpace.c());
    }
}
