// Stand-in for the YFAds SDK's native ad inside a feed ad (not served by any registry).
package com.yfanads.android.model;

public class YFNativeAd extends YFAd {
    public YFNativeAd(double ecpm) {
        super(ecpm);
    }
}
