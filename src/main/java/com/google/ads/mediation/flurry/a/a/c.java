/*
 * Implements the single FlurryAdListener that forwards each FlurryAds callback to the entry
 * registered in a for that callback's ad space. It looks the entry up by name on every event and
 * does nothing when none is registered. Render failures are reported as INTERNAL_ERROR and failed
 * fetches as NO_FILL. Video completion is ignored, and every display request is allowed.
 */
package com.google.ads.mediation.flurry.a.a;

import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdType;

final class c
        implements FlurryAdListener {
    /**
     * The registry whose ad-space map is read on every callback.
     */
    final a owner;

    c(a owner) {
        this.owner = owner;
    }

    public void onAdClicked(String adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(a.TAG, "onAdClicked recevied from low level FlurryAgent session");

        // The lookup is done per event, so an entry removed between the ad request and this
        // callback simply receives nothing.
        e listener = this.owner.a(adSpace);

        if (listener != null)
            listener.a(adSpace);
    }

    public void onAdClosed(String adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(a.TAG, "onAdClosed recevied from low level FlurryAgent session");

        e listener = this.owner.a(adSpace);

        if (listener != null)
            listener.e(adSpace);
    }

    public void onAdOpened(String adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(a.TAG, "onAdOpened recevied from low level FlurryAgent session");

        e listener = this.owner.a(adSpace);

        if (listener != null)
            listener.d(adSpace);
    }

    public void onApplicationExit(String adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(a.TAG, "onApplicationExit recevied from low level FlurryAgent session");

        e listener = this.owner.a(adSpace);

        if (listener != null)
            listener.c(adSpace);
    }

    public void onRenderFailed(String adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(a.TAG, "onRenderFailed recevied from low level FlurryAgent session");

        e listener = this.owner.a(adSpace);

        // Both failure paths call the same two-argument method and differ only in the constant
        // passed.
        if (listener != null)
            listener.a(adSpace, d.INTERNAL_ERROR);
    }

    public void onVideoCompleted(String adSpace) {
    }

    /**
     * Always true, so no ad type is ever refused.
     */
    public boolean shouldDisplayAd(String adSpace, FlurryAdType type) {
        com.google.ads.mediation.flurry.a.e.a.a(a.TAG, "shouldDisplayAd recevied from low level FlurryAgent session");

        return true;
    }

    public void spaceDidFailToReceiveAd(String adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(a.TAG, "spaceDidFailToReceiveAd recevied from low level FlurryAgent session");

        e listener = this.owner.a(adSpace);

        if (listener != null)
            listener.a(adSpace, d.NO_FILL);
    }

    public void spaceDidReceiveAd(String adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(a.TAG, "spaceDidReceiveAd recevied from low level FlurryAgent session");

        e listener = this.owner.a(adSpace);

        if (listener != null)
            listener.b(adSpace);
    }
}
