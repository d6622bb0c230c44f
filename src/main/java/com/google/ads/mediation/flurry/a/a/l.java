/*
 * Ties together an ad space's context, its targeting j and the ViewGroup that hosts its ad, all
 * immutable and returned by a, b and c in constructor order.
 */
package com.google.ads.mediation.flurry.a.a;

import android.content.Context;
import android.view.ViewGroup;

/** An ad space: its context, targeting and the view that holds its ad. */
public final class l {
    private final Context a;
    private final j b;
    private final ViewGroup c;

    public l(Context context, j targeting, ViewGroup viewGroup) {
        this.a = context;
        this.b = targeting;
        this.c = viewGroup;
    }

    public Context a() {
        return this.a;
    }

    public j b() {
        return this.b;
    }

    public ViewGroup c() {
        return this.c;
    }
}
