/*
 * A second checked exception, separate from f, that also carries only a message.
 */
package com.google.ads.mediation.flurry.a.a;

public final class g extends Exception {
    public g(String message) {
        super(message);
    }
}
