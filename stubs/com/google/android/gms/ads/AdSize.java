// Stand-in for the Google Mobile Ads SDK: the size of a banner, which the code sets by its layout.
package com.google.android.gms.ads;

public class AdSize {

    /**
     * No dimensions here, unlike the SDK's 320x100 size.
     */
    public static final AdSize LARGE_BANNER = new AdSize();
}
