// Stand-in for Facebook Audience Network's interstitial (ad service, not rebuilt): loads at once, records a show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    boolean loaded;
    public boolean shown;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void show() {
        shown = true;
    }
}
