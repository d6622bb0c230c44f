/*
 * A checked exception that carries only a message.
 */
package com.google.ads.mediation.flurry.a.a;

public final class f extends Exception {
    public f(String message) {
        super(message);
    }
}
