// Stand-in for AdMob's InterstitialAd (ad service, not rebuilt): loads at once, records a show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public AdRequest request;
    public boolean shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return request != null;
    }

    public void show() {
        shown = true;
    }
}
