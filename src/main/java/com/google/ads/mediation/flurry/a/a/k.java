/*
 * The two values that j's constructor accepts as gender.
 */
package com.google.ads.mediation.flurry.a.a;

/** A user's gender for targeting. */
public enum k {
    FEMALE, MALE
}
