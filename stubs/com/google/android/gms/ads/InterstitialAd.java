// Stand-in for the Google Mobile Ads SDK: a full-screen ad that is loaded at once and, when shown,
// opens and closes straight away through its listener; it can be shown once a load.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Loaded at once, unlike the SDK, which loads asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
