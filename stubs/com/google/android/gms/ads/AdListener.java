// Stand-in for the Google Mobile Ads SDK: hears what happens to an interstitial.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
