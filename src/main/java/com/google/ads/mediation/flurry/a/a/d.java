/*
 * The two failure reasons that an ad space's failure notification can carry.
 */
package com.google.ads.mediation.flurry.a.a;

/** Why an ad space got no ad. */
public enum d {
    INTERNAL_ERROR, NO_FILL
}
