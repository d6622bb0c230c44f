/*
 * An immutable ad-space targeting value, set once in the constructor. Each getter returns the
 * field with its own letter. There is no field or getter b, so the names run a, c, d, e, f and g.
 */
package com.google.ads.mediation.flurry.a.a;

import android.location.Location;

import java.util.Set;

/** An ad space's name and targeting; each value but the name may be null. */
public final class j {
    private final String a;
    private final Integer c;
    private final k d;
    private final Location e;
    /**
     * A raw Set, so the type of the keywords it holds is not checked.
     */
    private final Set f;
    private final boolean g;

    public j(String adSpace, Integer age, k gender, Location location, Set keywords, boolean testAds) {
        this.a = adSpace;
        this.c = age;
        this.d = gender;
        this.e = location;
        this.f = keywords;
        this.g = testAds;
    }

    public String a() {
        return this.a;
    }

    public Integer c() {
        return this.c;
    }

    public k d() {
        return this.d;
    }

    public Location e() {
        return this.e;
    }

    public Set f() {
        return this.f;
    }

    public boolean g() {
        return this.g;
    }
}
