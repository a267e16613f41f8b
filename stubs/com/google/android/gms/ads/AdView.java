// Stand-in for the Google Mobile Ads SDK: a banner that shows a plain grey box once an ad is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Requests nothing, unlike the SDK; only greys.
     */
    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(Color.GRAY);
    }
}
