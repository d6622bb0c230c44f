/*
 * Normalises a requested banner size against the screen and the sizes known here, then maps it to
 * a placement name. b turns a null or zero-width size into BANNER, resolves full-width and
 * auto-height sizes from the display in dips, and snaps the result with findBestSize. a returns
 * the map entry for that result.
 */
package com.google.ads.mediation.flurry.a;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.ads.AdSize;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    /**
     * Built once and unmodifiable; BANNER is its only key, so findBestSize is always given a
     * one-element array.
     */
    private static final Map a = a();
    private final Context b;

    public c_2(Context context) {
        this.b = context;
    }

    private static Map a() {
        Map m = new HashMap();
        m.put(AdSize.BANNER, "MMA_BANNER_ANDROID");
        return Collections.unmodifiableMap(m);
    }

    private AdSize c(AdSize adSize) {
        AdSize[] knownSizes = (AdSize[]) a.keySet().toArray(new AdSize[a.keySet().size()]);
        return adSize.findBestSize(knownSizes);
    }

    public String a(AdSize adSize) {
        adSize = b(adSize);
        return (String) a.get(adSize);
    }

    public AdSize b(AdSize adSize) {
        if ((adSize == null) || (adSize.getWidth() == 0)) {
            adSize = AdSize.BANNER;
        }

        if (adSize.isFullWidth() || adSize.isAutoHeight()) {
            DisplayMetrics metrics = this.b.getResources().getDisplayMetrics();
            int width;
            int height;

            if (!adSize.isFullWidth()) {
                width = adSize.getWidth();
            } else {
                width = (int) (metrics.widthPixels / metrics.density);
            }
            if (!adSize.isAutoHeight()) {
                height = adSize.getHeight();
            } else {
                // banner height picked from the screen height in dips
                int heightInDips = (int) (metrics.heightPixels / metrics.density);
                if (heightInDips <= 400) {
                    height = 32;
                } else if (heightInDips <= 720) {
                    height = 50;
                } else {
                    height = 90;
                }
            }

            adSize = new AdSize(width, height);
        }

        adSize = c(adSize);

        return adSize;
    }
}
