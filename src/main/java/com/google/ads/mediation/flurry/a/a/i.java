/*
 * An immutable holder of a context, an api key and a debug flag, returned by a, b and c in
 * constructor order.
 */
package com.google.ads.mediation.flurry.a.a;

import android.content.Context;

/** A project: its context, api key and whether it logs. */
public final class i {
    private final Context a;
    private final String b;
    private final boolean c;

    public i(Context context, String apiKey, boolean debug) {
        this.a = context;
        this.b = apiKey;
        this.c = debug;
    }

    public Context a() {
        return this.a;
    }

    public String b() {
        return this.b;
    }

    public boolean c() {
        return this.c;
    }
}
