package com.google.ads.mediation.flurry.a.a;

import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdType;

/**
 * Forwards each Flurry callback to the listener registered for that ad space. Events for ad spaces
 * with no listener are dropped.
 */
final class c
        implements FlurryAdListener {
    final a a_4;

    c(a owner) {
        this.a_4 = owner;
    }

    public void onAdClicked(String adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(a.a_4, "onAdClicked recevied from low level FlurryAgent session");

        // The listener is looked up on every event, so registration changes take effect at once.
        e listener = this.a_4.a(adSpace);

        if (listener != null)
            listener.a(adSpace);
    }

    public void onAdClosed(String adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(a.a_4, "onAdClosed recevied from low level FlurryAgent session");

        e listener = this.a_4.a(adSpace);

        if (listener != null)
            listener.e(adSpace);
    }

    public void onAdOpened(String adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(a.a_4, "onAdOpened recevied from low level FlurryAgent session");

        e listener = this.a_4.a(adSpace);

        if (listener != null)
            listener.d(adSpace);
    }

    public void onApplicationExit(String adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(a.a_4, "onApplicationExit recevied from low level FlurryAgent session");

        e listener = this.a_4.a(adSpace);

        if (listener != null)
            listener.c(adSpace);
    }

    public void onRenderFailed(String adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(a.a_4, "onRenderFailed recevied from low level FlurryAgent session");

        e listener = this.a_4.a(adSpace);

        // A render failure is reported as INTERNAL_ERROR, while spaceDidFailToReceiveAd reports
        // NO_FILL.
        if (listener != null)
            listener.a(adSpace, d.INTERNAL_ERROR);
    }

    /**
     * Video completion is not forwarded.
     */
    public void onVideoCompleted(String adSpace) {
    }

    public boolean shouldDisplayAd(String adSpace, FlurryAdType type) {
        com.google.ads.mediation.flurry.a.e.a.a(a.a_4, "shouldDisplayAd recevied from low level FlurryAgent session");

        // Every ad is allowed to display, whatever its type.
        return true;
    }

    public void spaceDidFailToReceiveAd(String adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(a.a_4, "spaceDidFailToReceiveAd recevied from low level FlurryAgent session");

        e listener = this.a_4.a(adSpace);

        if (listener != null)
            listener.a(adSpace, d.NO_FILL);
    }

    public void spaceDidReceiveAd(String adSpace) {
        com.google.ads.mediation.flurry.a.e.a.a(a.a_4, "spaceDidReceiveAd recevied from low level FlurryAgent session");

        e listener = this.a_4.a(adSpace);

        if (listener != null)
            listener.b(adSpace);
    }
}
